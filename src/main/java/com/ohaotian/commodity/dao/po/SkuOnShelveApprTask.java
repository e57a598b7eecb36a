/*
 * Task row tying a String taskId to a skuId, agreementId and userId.
 */
package com.ohaotian.commodity.dao.po;

import lombok.Data;

@Data
public class SkuOnShelveApprTask {
	private String taskId;
	private Long skuId;
	private Long agreementId;
	private String userId;
}
