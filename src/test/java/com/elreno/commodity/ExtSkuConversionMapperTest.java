/*
 * Runs ExtSkuConversionMapper against the data.sql fixture in one chained sequence: inserts by
 * three routes, reads by key, by SKU and by SKU with supplier, updates by three routes, then
 * deletes by key and by SKU. Each step reads rows that earlier steps wrote, so reordering the
 * assertions breaks the test. Records are compared whole with assertEquals, which works through
 * the equals that Lombok's @Data generates for ExtSkuConversion.
 */
package com.elreno.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elreno.commodity.busi.bo.SkuConversionReqBO;
import com.elreno.commodity.busi.bo.SkuConversionRspBO;
import com.elreno.commodity.dao.ExtSkuConversionMapper;
import com.elreno.commodity.po.ExtSkuConversion;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Sql("/data.sql")
public class ExtSkuConversionMapperTest {
	@Autowired
	private ExtSkuConversionMapper mapper;

	/**
	 * Builds a full ExtSkuConversion; pass a null conversionId when inserting so the mapper can
	 * fill in the key.
	 */
	private static ExtSkuConversion record(Long conversionId, Long skuId, Long supplierId, Integer isShowSpec) {
		ExtSkuConversion record = new ExtSkuConversion();
		record.setConversionId(conversionId);
		record.setSkuId(skuId);
		record.setSupplierId(supplierId);
		record.setIsShowSpec(isShowSpec);
		return record;
	}

	/**
	 * Builds the request form that insertBatch takes, one per row.
	 */
	private static SkuConversionReqBO reqBO(Long skuId, Long supplierId, Integer isShowSpec) {
		SkuConversionReqBO reqBO = new SkuConversionReqBO();
		reqBO.setSkuId(skuId);
		reqBO.setSupplierId(supplierId);
		reqBO.setIsShowSpec(isShowSpec);
		return reqBO;
	}

	@Test
	public void keepsConversionRecords() {
		ExtSkuConversion first = record(null, 50L, 100L, 0);
		// insert returns the affected row count and writes the generated key back into first,
		// which every later lookup by key reuses.
		assertEquals(1, mapper.insert(first));
		assertEquals(record(first.getConversionId(), 50L, 100L, 0), mapper.selectByPrimaryKey(first.getConversionId()));
		// insertSelective is given isShowSpec null; the next line expects the stored value to read
		// back as null.
		mapper.insertSelective(record(null, 51L, 100L, null));
		assertNull(mapper.selectBySkuId(51L).getIsShowSpec());
		// Two requests give a count of 2, one row each: SKU 52 under supplier 100 and SKU 53 under
		// supplier 200.
		assertEquals(2, mapper.insertBatch(Arrays.asList(reqBO(52L, 100L, 1), reqBO(53L, 200L, 0))));
		assertEquals(Integer.valueOf(1), mapper.qrySkuConversion(52L, 100L).getIsShowSpec());
		// qrySkuConversion matches on both ids: SKU 52 exists, but under supplier 100, so supplier
		// 200 gives null.
		assertNull(mapper.qrySkuConversion(52L, 200L));
		// Of SKUs 50, 52 and 53, supplier 100 holds 50 and 52 while 53 belongs to 200, so two rows
		// come back; they are compared as a set so row order does not matter.
		List<SkuConversionRspBO> bySupplier = mapper.qrySkuConversionByIds(Arrays.asList(50L, 52L, 53L), 100L);
		assertEquals(2, bySupplier.size());
		assertEquals(new HashSet<>(Arrays.asList(50L, 52L)), new HashSet<>(Arrays.asList(bySupplier.get(0).getSkuId(), bySupplier.get(1).getSkuId())));

		// updateByPrimaryKeySelective is passed null skuId and supplierId; the check expects only
		// isShowSpec to change, 0 to 1, with 50 and 100 kept.
		mapper.updateByPrimaryKeySelective(record(first.getConversionId(), null, null, 1));
		assertEquals(record(first.getConversionId(), 50L, 100L, 1), mapper.selectByPrimaryKey(first.getConversionId()));
		// updateByPrimaryKey, by contrast, is expected to write every column, so the null
		// supplierId replaces 100.
		mapper.updateByPrimaryKey(record(first.getConversionId(), 50L, null, 0));
		assertEquals(record(first.getConversionId(), 50L, null, 0), mapper.selectByPrimaryKey(first.getConversionId()));
		// The row for SKU 51 is found by skuId and gets supplier 300 and isShowSpec 1, so the
		// lookup by 51 and 300 now finds it.
		mapper.updateByPrimarySkuId(record(null, 51L, 300L, 1));
		assertEquals(Integer.valueOf(1), mapper.qrySkuConversion(51L, 300L).getIsShowSpec());

		// deleteByPrimaryKey returns 1 for the one removed row.
		assertEquals(1, mapper.deleteByPrimaryKey(first.getConversionId()));
		assertNull(mapper.selectByPrimaryKey(first.getConversionId()));
		// deleteBySkuId removes the batch row for SKU 52, after which selectBySkuId gives null.
		assertEquals(1, mapper.deleteBySkuId(52L));
		assertNull(mapper.selectBySkuId(52L));
	}
}
