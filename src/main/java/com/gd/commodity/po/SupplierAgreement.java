/*
 * Agreement row: agreementId, supplierId, and unit account and vendor department ids with names.
 */
package com.gd.commodity.po;

import lombok.Data;

@Data
public class SupplierAgreement {
	private Long agreementId;
	private Long supplierId;
	private Long unitAccountId;
	private String unitAccountName;
	private Long vendorDepartmentId;
	private String vendorDepartmentName;
}
