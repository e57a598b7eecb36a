/*
 * Input row of insertBatch: skuId, supplierId and isShowSpec for one conversion.
 */
package com.elreno.commodity.busi.bo;

import lombok.Data;

@Data
public class SkuConversionReqBO {
	private Long skuId;
	private Long supplierId;
	private Integer isShowSpec;
}
