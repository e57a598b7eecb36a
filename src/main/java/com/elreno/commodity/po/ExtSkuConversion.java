/*
 * Stored conversion row; insert sets the generated conversionId on the object, and isShowSpec may
 * be null.
 */
package com.elreno.commodity.po;

import lombok.Data;

@Data
public class ExtSkuConversion {
	private Long conversionId;
	private Long skuId;
	private Long supplierId;
	private Integer isShowSpec;
}
