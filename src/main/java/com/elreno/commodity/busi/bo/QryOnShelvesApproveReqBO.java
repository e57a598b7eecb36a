/*
 * Filters and paging of the approval query; the int fields default to 0 when unset.
 */
package com.elreno.commodity.busi.bo;

import lombok.Data;

@Data
public class QryOnShelvesApproveReqBO {
	private Long userId;
	private int flag;
	private Long agreementId;
	private String brandName;
	private String skuName;
	private Long catalogId;
	private int pageNo;
	private int pageSize;
}
