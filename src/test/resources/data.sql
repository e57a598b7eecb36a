delete from sku;
delete from supplier_agreement_sku;
delete from ext_sku_conversion;
delete from supplier_agreement;
delete from sku_on_shelve_appr_task;
delete from catalog_commodity_type;
delete from commodity_guide_catalog;

insert into sku (sku_id, ext_sku_id, sku_name, sku_status, supplier_id, commodity_type_id, brand_name, market_price, pack_param)
values (1, 'EXT-1', 'Steel pipe', 2, 100, 10, 'Acme', 1500, '{"packParamLong":"10","packParamWide":"5"}'),
       (2, 'EXT-2', 'Copper wire', 2, 100, 20, 'BoltCo', 800, null),
       (3, 'EXT-3', 'Steel nail', 2, 200, 10, 'Acme', 20, null);

insert into supplier_agreement_sku (agreement_sku_id, agreement_id, sku_id, markup_rate) values (1000, 1, 1, 1.50);

insert into ext_sku_conversion (sku_id, supplier_id, is_show_spec) values (1, 100, 1);

insert into supplier_agreement values (1, 100, 7, 'Unit A', 8, 'Dept B');

insert into sku_on_shelve_appr_task (task_id, sku_id, agreement_id, user_id)
values ('T1', 1, 1, '42'), ('T2', 2, 1, '42'), ('T3', 3, 1, '42');

insert into catalog_commodity_type (catalog_id, commodity_type_id) values (300, 10), (301, 20);

insert into commodity_guide_catalog (guide_catalog_id, catalog_name, upper_catalog_id, catalog_level)
values (100, 'Metals', null, 1), (200, 'Raw metals', 100, 2), (300, 'Pipes', 200, 3), (301, 'Wires', 200, 3);
