/*
 * Lookup response: respCode, respDesc and the found SKUs keyed by string.
 */
package com.elreno.commodity.busi.bo;

import java.util.Map;

import lombok.Data;

@Data
public class QryExtSkuIdRspBO {
	private String respCode;
	private String respDesc;
	private Map<String, QrySkuInfoRspBO> qrySkuInfoRspBOMap;
}
