/*
 * Declares one paged query that takes a QryOnShelvesApproveReqBO and answers with a RspPageBO of
 * QryOnShelvesApproveRspBO rows.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.QryOnShelvesApproveReqBO;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveRspBO;
import com.ohaotian.plugin.base.bo.RspPageBO;

public interface QryOnShelvesApproveService {
	RspPageBO<QryOnShelvesApproveRspBO> qryOnShelvesApprove(QryOnShelvesApproveReqBO qryOnShelvesApproveReqBO);
}
