delete from sku;
delete from supplier_agreement_sku;
delete from ext_sku_conversion;

insert into sku (sku_id, ext_sku_id, sku_name, sku_status, supplier_id, commodity_type_id, brand_name, market_price, pack_param)
values (1, 'EXT-1', 'Steel pipe', 2, 100, 10, 'Acme', 1500, '{"packParamLong":"10","packParamWide":"5"}'),
       (2, 'EXT-2', 'Copper wire', 2, 100, 20, 'BoltCo', 800, null),
       (3, 'EXT-3', 'Steel nail', 2, 200, 10, 'Acme', 20, null);

insert into supplier_agreement_sku (agreement_sku_id, agreement_id, sku_id, markup_rate) values (1000, 1, 1, 1.50);

insert into ext_sku_conversion (sku_id, supplier_id, is_show_spec) values (1, 100, 1);
