/*
 * Checks the SKU lookup against the data.sql fixture: which keys the result map holds when
 * extSkuIds, skuIds or neither are sent, that a found SKU sits under both its skuId and its
 * extSkuId as the very same object, and which values come from the SKU and agreement rows. The
 * query helper turns an array of codes and varargs ids into the request.
 */
package com.elreno.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elreno.commodity.busi.QryExtSkuIdIsExistService;
import com.elreno.commodity.busi.bo.QryExtSkuIdReqBO;
import com.elreno.commodity.busi.bo.QryExtSkuIdRspBO;
import com.elreno.commodity.busi.bo.QrySkuInfoRspBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Sql("/data.sql")
public class QryExtSkuIdIsExistServiceImplTest {
	@Autowired
	private QryExtSkuIdIsExistService service;

	/**
	 * A null array leaves extSkuIds null; skuIds is always a list, empty when no ids are passed.
	 */
	private QryExtSkuIdRspBO query(String[] extSkuIds, Long... skuIds) {
		QryExtSkuIdReqBO reqBO = new QryExtSkuIdReqBO();
		reqBO.setExtSkuIds(extSkuIds == null ? null : Arrays.asList(extSkuIds));
		reqBO.setSkuIds(Arrays.asList(skuIds));
		return service.qryExtSkuId(reqBO);
	}

	@Test
	public void marksTheAgreementSkuUnderBothCodes() {
		// Two codes give four keys, "1", "2", "EXT-1" and "EXT-2", where each id and its code
		// share one object, as assertSame checks.
		QryExtSkuIdRspBO rsp = query(new String[] {"EXT-1", "EXT-2"});
		assertEquals("0000", rsp.getRespCode());
		Map<String, QrySkuInfoRspBO> map = rsp.getQrySkuInfoRspBOMap();
		assertEquals(4, map.size());
		QrySkuInfoRspBO inAgreement = map.get("1");
		assertSame(inAgreement, map.get("EXT-1"));
		assertEquals("Steel pipe", inAgreement.getSkuName());
		assertEquals(Integer.valueOf(2), inAgreement.getSkuState());
		// assertEquals on BigDecimal also compares scale, so the markup must come back as 1.50,
		// not 1.5.
		assertEquals(new BigDecimal("1.50"), inAgreement.getMarkupRate());
		assertEquals(Long.valueOf(1), inAgreement.getAgreementId());
		assertSame(map.get("2"), map.get("EXT-2"));
		assertNull(map.get("2").getMarkupRate());
	}

	@Test
	public void externalCodesWinAndEmptyRequestsFail() {
		// With both lists sent, the result holds EXT-2 and its id 2 while skuId 1 is left out;
		// with codes null, skuId 1 decides the keys.
		assertEquals(Arrays.asList("2", "EXT-2"), sortedKeys(query(new String[] {"EXT-2"}, 1L)));
		assertEquals(Arrays.asList("1", "EXT-1"), sortedKeys(query(null, 1L)));

		// No codes and an empty skuIds list is a failure: respDesc is the fixed text below and
		// respCode is anything but 0000.
		QryExtSkuIdRspBO none = query(null);
		assertEquals("失败", none.getRespDesc());
		assertNotEquals("0000", none.getRespCode());

		// An unknown code is no failure: respCode 0000 with an empty map.
		QryExtSkuIdRspBO unknown = query(new String[] {"NO-SUCH"});
		assertEquals("0000", unknown.getRespCode());
		assertTrue(unknown.getQrySkuInfoRspBOMap().isEmpty());
	}

	/**
	 * Sorts the keys so the assertions do not depend on map iteration order.
	 */
	private static List<String> sortedKeys(QryExtSkuIdRspBO rsp) {
		List<String> keys = new ArrayList<>(rsp.getQrySkuInfoRspBOMap().keySet());
		Collections.sort(keys);
		return keys;
	}
}
