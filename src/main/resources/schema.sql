create table if not exists sku (
  sku_id bigint primary key,
  ext_sku_id varchar(64),
  sku_name varchar(255),
  sku_status int,
  supplier_id bigint,
  commodity_type_id bigint,
  brand_name varchar(128),
  create_time datetime,
  figure varchar(128),
  market_price bigint,
  model varchar(128),
  spec varchar(128),
  texture varchar(128),
  sku_detail varchar(2000),
  sku_main_pic_url varchar(255),
  pack_param varchar(1000)
);

create table if not exists supplier_agreement_sku (
  agreement_sku_id bigint primary key,
  agreement_id bigint,
  sku_id bigint,
  markup_rate decimal(10, 2)
);

create table if not exists ext_sku_conversion (
  conversion_id bigint auto_increment primary key,
  sku_id bigint,
  supplier_id bigint,
  is_show_spec int
);
