/*
 * One row of the on-shelves approval page, putting SKU fields beside fields that also appear on
 * SupplierAgreement, SkuOnShelveApprTask and ExtSkuConversion, plus three catalog names.
 */
package com.elreno.commodity.busi.bo;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class QryOnShelvesApproveRspBO {
	private String brandName;
	private Date createTime;
	private String figure;
	/**
	 * BigDecimal here, while QryOnShelvesApproveRspVO holds marketPrice as a Long.
	 */
	private BigDecimal marketPrice;
	private String model;
	private String skuDetail;
	private Long skuId;
	private String skuMainPicUrl;
	private String skuName;
	private String spec;
	private String texture;
	private String taskId;
	private Long supplierId;
	private Long agreementId;
	private Long agreementSkuId;
	/**
	 * The pack values are four separate strings here; QryOnShelvesApproveRspVO has one packParam
	 * string.
	 */
	private String packParamLong;
	private String packParamWide;
	private String packParamHigh;
	private String packParamWeight;
	private String packParamList;
	private String firstCatalogName;
	private String secondCatalogName;
	private String thirdCatalogName;
	/**
	 * Can be null: the service test expects null for its wire row.
	 */
	private Integer isShowSpec;
	private Long unitAccountId;
	private String unitAccountName;
	private Long vendorDepartmentId;
	private String vendorDepartmentName;
}
