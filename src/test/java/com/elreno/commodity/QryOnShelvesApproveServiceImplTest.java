/*
 * Checks the paged on-shelves approval query against data.sql for user 42 on agreement 1: the rows
 * and both totals, the catalog, brand and page-size variants, the required userId and agreementId,
 * and the empty answers for a user without tasks or an unknown agreement. The reqBO helper fixes
 * flag 0, agreement 1 and page 1, so each case varies only the user, page size and filters.
 */
package com.elreno.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.elreno.commodity.busi.QryOnShelvesApproveService;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveReqBO;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveRspBO;
import com.ohaotian.plugin.base.bo.RspPageBO;
import com.ohaotian.plugin.base.exception.BusinessException;

import java.math.BigDecimal;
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
public class QryOnShelvesApproveServiceImplTest {
	@Autowired
	private QryOnShelvesApproveService service;

	private static QryOnShelvesApproveReqBO reqBO(Long userId, int pageSize) {
		QryOnShelvesApproveReqBO reqBO = new QryOnShelvesApproveReqBO();
		reqBO.setUserId(userId);
		reqBO.setFlag(0);
		reqBO.setAgreementId(1L);
		reqBO.setPageNo(1);
		reqBO.setPageSize(pageSize);
		return reqBO;
	}

	@Test
	public void listsTheSupplierSkusWithTasksOfTheUser() {
		// recordsTotal counts matching rows and total counts pages: 2 rows at page size 10 give (2
		// + 10 - 1) / 10 = 1 page.
		RspPageBO<QryOnShelvesApproveRspBO> rsp = service.qryOnShelvesApprove(reqBO(42L, 10));
		assertEquals(2, rsp.getRecordsTotal());
		assertEquals(1, rsp.getTotal());
		List<QryOnShelvesApproveRspBO> rows = rsp.getRows();
		assertEquals(2, rows.size());
		QryOnShelvesApproveRspBO pipe = rows.get(0);
		assertEquals("T1", pipe.getTaskId());
		// The three catalog levels are joined into one string so a single assertion checks all of
		// them.
		assertEquals("Metals/Raw metals/Pipes", pipe.getFirstCatalogName() + "/" + pipe.getSecondCatalogName() + "/" + pipe.getThirdCatalogName());
		// The pipe row has isShowSpec 1; the wire row below expects null.
		assertEquals(Integer.valueOf(1), pipe.getIsShowSpec());
		assertEquals("10x5", pipe.getPackParamLong() + "x" + pipe.getPackParamWide());
		// BigDecimal.valueOf(1500) has scale 0, and assertEquals compares scale, so the price must
		// come back without decimals.
		assertEquals(BigDecimal.valueOf(1500), pipe.getMarketPrice());
		assertEquals(Long.valueOf(1000), pipe.getAgreementSkuId());
		assertEquals("Unit A/Dept B", pipe.getUnitAccountName() + "/" + pipe.getVendorDepartmentName());
		QryOnShelvesApproveRspBO wire = rows.get(1);
		assertEquals("T2", wire.getTaskId());
		assertEquals("Wires", wire.getThirdCatalogName());
		assertNull(wire.getIsShowSpec());

		// Page size 1 gives 2 records and (2 + 1 - 1) / 1 = 2 pages, but only the first row is
		// returned.
		RspPageBO<QryOnShelvesApproveRspBO> firstPage = service.qryOnShelvesApprove(reqBO(42L, 1));
		assertEquals(2, firstPage.getRecordsTotal());
		assertEquals(2, firstPage.getTotal());
		assertEquals(1, firstPage.getRows().size());
	}

	@Test
	public void filtersAndRequiredParameters() {
		QryOnShelvesApproveReqBO byCatalog = reqBO(42L, 10);
		// Catalog 301 keeps only the wire row, task T2.
		byCatalog.setCatalogId(301L);
		List<QryOnShelvesApproveRspBO> catalogRows = service.qryOnShelvesApprove(byCatalog).getRows();
		assertEquals(1, catalogRows.size());
		assertEquals("T2", catalogRows.get(0).getTaskId());
		QryOnShelvesApproveReqBO byBrand = reqBO(42L, 10);
		// The brand filter Bolt Co leaves one matching row.
		byBrand.setBrandName("Bolt Co");
		assertEquals(1, service.qryOnShelvesApprove(byBrand).getRecordsTotal());

		QryOnShelvesApproveReqBO noAgreement = reqBO(42L, 10);
		noAgreement.setAgreementId(null);
		// A null userId and a null agreementId each throw BusinessException with msgCode
		// RSP_CODE_PARA_NOT_NULL; fail() throws AssertionError, which this catch does not take, so
		// a call that returns normally fails the test.
		for (QryOnShelvesApproveReqBO invalid : new QryOnShelvesApproveReqBO[] {reqBO(null, 10), noAgreement}) {
			try {
				service.qryOnShelvesApprove(invalid);
				fail();
			} catch (BusinessException e) {
				assertEquals("RSP_CODE_PARA_NOT_NULL", e.getMsgCode());
			}
		}

		// User 99 has no tasks: recordsTotal is 0 and rows stay null rather than an empty list.
		RspPageBO<QryOnShelvesApproveRspBO> noTasks = service.qryOnShelvesApprove(reqBO(99L, 10));
		assertEquals(0, noTasks.getRecordsTotal());
		assertNull(noTasks.getRows());
		QryOnShelvesApproveReqBO unknownAgreement = reqBO(42L, 10);
		// Agreement 77 yields no records for user 42.
		unknownAgreement.setAgreementId(77L);
		assertEquals(0, service.qryOnShelvesApprove(unknownAgreement).getRecordsTotal());
	}
}
