/*
 * Looks up SKUs by external SKU ids or, failing that, by internal SKU ids, and returns them in a
 * map keyed by both ids. Each SKU is copied into a response object, then entries matched by
 * supplier agreement rows get a markup rate and agreement id. Outcome is reported through codes
 * "0000" for success and "8888" for failure.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.QryExtSkuIdIsExistService;
import com.elreno.commodity.busi.bo.QryExtSkuIdReqBO;
import com.elreno.commodity.busi.bo.QryExtSkuIdRspBO;
import com.elreno.commodity.busi.bo.QrySkuInfoRspBO;
import com.elreno.commodity.dao.SkuMapper;
import com.elreno.commodity.po.Sku;
import com.gd.commodity.busi.vo.agreement.QryAgrSkusByAgrIdRspVO;
import com.gd.commodity.dao.SupplierAgreementSkuMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("qryExtSkuIdIsExistService")
public class QryExtSkuIdIsExistServiceImpl implements QryExtSkuIdIsExistService {
	private static final Logger logger = LoggerFactory.getLogger(QryExtSkuIdIsExistServiceImpl.class);
	/**
	 * Read once per instance, so only the input log at the top of the method follows this flag;
	 * the later debug calls go straight to the logger.
	 */
	private final boolean isDebugEnabled = logger.isDebugEnabled();
	@Autowired
	private SkuMapper skuMapper;
	@Autowired
	private SupplierAgreementSkuMapper supplierAgreementSkuMapper;


	@Override
	public QryExtSkuIdRspBO qryExtSkuId(QryExtSkuIdReqBO qryExtSkuIdReqBO) {
		//入参
		if(isDebugEnabled)
			logger.debug("入参"+qryExtSkuIdReqBO.toString());
		//出参
		QryExtSkuIdRspBO qryExtSkuIdRspBO=new QryExtSkuIdRspBO();
		Map<String,QrySkuInfoRspBO> map=new HashMap<>();
		List<Long> skuIds =new ArrayList<Long>();
		List<Sku> skus =new ArrayList<Sku>();
		try {
			// External ids win: internal skuIds are consulted only when the external list is null
			// or empty.
			if (qryExtSkuIdReqBO.getExtSkuIds()!=null&&qryExtSkuIdReqBO.getExtSkuIds().size()>0){
				skus = skuMapper.selectByExtSkuId(qryExtSkuIdReqBO);
			}else if(qryExtSkuIdReqBO.getSkuIds()!=null&&qryExtSkuIdReqBO.getSkuIds().size()>0){
				skus = skuMapper.selectBySkuId(qryExtSkuIdReqBO);
			}else{
				// Neither list was supplied, so no query runs and the map is left unset.
				logger.error("入参商品编码不能为空");
				qryExtSkuIdRspBO.setRespDesc("失败");
				qryExtSkuIdRspBO.setRespCode("8888");
				return qryExtSkuIdRspBO;
			}
			logger.debug("Skus"+skus.toString());
			if (skus!=null&&skus.size()>0){
				for(Sku sku:skus){
					QrySkuInfoRspBO qrySkuInfoRspBO= new QrySkuInfoRspBO();
					BeanUtils.copyProperties(sku, qrySkuInfoRspBO);
					skuIds.add(sku.getSkuId());
					qrySkuInfoRspBO.setSkuState(sku.getSkuStatus());
					// Each SKU is stored under two keys sharing one object, e.g. skuId 101 with
					// extSkuId "A7" gives keys "101" and "A7", so agreement data added later shows
					// under both.
					map.put(qrySkuInfoRspBO.getSkuId().toString(),qrySkuInfoRspBO);
					map.put(sku.getExtSkuId(),qrySkuInfoRspBO);
				}
			}
			// Also runs when no SKUs were found, passing an empty id list.
			List<QryAgrSkusByAgrIdRspVO> qryAgrSkusByAgrIdRspVOs =supplierAgreementSkuMapper.selectAgrSkuId(skuIds);
			//判断是否为协议商品
			if(qryAgrSkusByAgrIdRspVOs!=null&&qryAgrSkusByAgrIdRspVOs.size()>0){
				for(QryAgrSkusByAgrIdRspVO qryAgrSkusByAgrIdRspVO:qryAgrSkusByAgrIdRspVOs){
					QrySkuInfoRspBO qrySkuInfoRspBO =map.get(qryAgrSkusByAgrIdRspVO.getSkuId());
					// Agreement rows whose SKU id matches no map key are skipped.
					if(qrySkuInfoRspBO!=null){
						qrySkuInfoRspBO.setMarkupRate(qryAgrSkusByAgrIdRspVO.getMarkupRate());
						qrySkuInfoRspBO.setAgreementId(qryAgrSkusByAgrIdRspVO.getAgreementId());
					}
				}
			}
			//出参
			logger.debug("出参"+map.toString());
			qryExtSkuIdRspBO.setQrySkuInfoRspBOMap( map);
			qryExtSkuIdRspBO.setRespDesc("成功");
			qryExtSkuIdRspBO.setRespCode("0000");
		}catch (Exception e) {
		// Any exception yields "8888" and leaves the map unset, even if some entries were already
		// built.
		logger.error("根据EXT_SKU_ID查询商品是否上架服务",e);
		qryExtSkuIdRspBO.setRespDesc("失败");
		qryExtSkuIdRspBO.setRespCode("8888");
		}
		return qryExtSkuIdRspBO;
	}
}
