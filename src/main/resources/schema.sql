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

create table if not exists supplier_agreement (
  agreement_id bigint primary key,
  supplier_id bigint,
  unit_account_id bigint,
  unit_account_name varchar(128),
  vendor_department_id bigint,
  vendor_department_name varchar(128)
);

create table if not exists sku_on_shelve_appr_task (
  task_id varchar(64) primary key,
  sku_id bigint,
  agreement_id bigint,
  user_id varchar(64)
);

create table if not exists catalog_commodity_type (
  catalog_id bigint,
  commodity_type_id bigint
);

create table if not exists commodity_guide_catalog (
  guide_catalog_id bigint primary key,
  catalog_name varchar(128),
  upper_catalog_id bigint,
  catalog_level int
);
