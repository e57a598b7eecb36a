package com.elreno.commodity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.elreno.commodity.busi.QryExtSkuIdIsExistService;
import com.elreno.commodity.busi.QryOnShelvesApproveService;
import com.elreno.commodity.busi.bo.QryExtSkuIdReqBO;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveReqBO;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the context and calls one service: args are the method name (qryExtSkuId or
 * qryOnShelvesApprove) and the request as JSON; the response is printed as JSON.
 */
public class Main {
	/**
	 * Needs at least two arguments, or indexing args throws ArrayIndexOutOfBoundsException. The
	 * try-with-resources closes the context on every path, including when an unknown method name
	 * throws.
	 */
	public static void main(String[] args) {
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
			Object rsp;
			if ("qryExtSkuId".equals(args[0])) {
				rsp = context.getBean(QryExtSkuIdIsExistService.class).qryExtSkuId(JSON.parseObject(args[1], QryExtSkuIdReqBO.class));
			} else if ("qryOnShelvesApprove".equals(args[0])) {
				rsp = context.getBean(QryOnShelvesApproveService.class).qryOnShelvesApprove(JSON.parseObject(args[1], QryOnShelvesApproveReqBO.class));
			} else {
				throw new IllegalArgumentException("unknown method: " + args[0]);
			}
			// The lookup's map holds one object under two keys: print it twice rather than as a $ref.
			System.out.println(JSON.toJSONString(rsp, SerializerFeature.DisableCircularReferenceDetect));
		}
	}
}
