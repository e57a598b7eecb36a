/*
 * Row read by SkuMapper.qryOnShelvesApprove, with marketPrice as a Long and one packParam string,
 * unlike the BigDecimal and split pack fields of QryOnShelvesApproveRspBO.
 */
package com.elreno.commodity.busi.vo;

import java.util.Date;

import lombok.Data;

@Data
public class QryOnShelvesApproveRspVO {
	private String brandName;
	private Date createTime;
	private String figure;
	private Long marketPrice;
	private String model;
	private String skuDetail;
	private Long skuId;
	private String skuMainPicUrl;
	private String skuName;
	private String spec;
	private String texture;
	private Long supplierId;
	private Long agreementId;
	private Long agreementSkuId;
	private String packParam;
	private Long commodityTypeId;
	private String taskId;
}
