/*
 * Builds one page of SKUs that wait for the calling user's shelf-listing approval, with each row
 * carrying the task id needed to act on it. qryOnShelvesApprove checks and normalises the request,
 * then resolves the supplier from the agreement. It loads the user's approval tasks for that
 * agreement and turns them into a skuId-to-taskId map and a SKU filter list. It then runs one
 * paged SKU query narrowed by catalog types and supplier. resolveRsp and getOnShelvesApproveRspBO
 * turn the rows into response objects, adding catalog names, the conversion display flag and
 * packaging fields parsed from JSON. Finally, the agreement's account and department details are
 * copied onto every row.
 */
package com.elreno.commodity.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.commodity.busi.QryOnShelvesApproveService;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveReqBO;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveRspBO;
import com.elreno.commodity.busi.bo.SkuConversionRspBO;
import com.elreno.commodity.busi.vo.QryOnShelvesApproveRspVO;
import com.elreno.commodity.dao.CatalogCommodityTypeMapper;
import com.elreno.commodity.dao.CommodityGuideCatalogMapper;
import com.elreno.commodity.dao.ExtSkuConversionMapper;
import com.elreno.commodity.dao.SkuMapper;
import com.elreno.commodity.dao.SkuOnShelveLogMapper;
import com.elreno.commodity.po.CatalogCommodityType;
import com.elreno.commodity.po.Sku;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdBusiService;
import com.elreno.workflow.task.busin.service.QryTodoTaskProcInstMapBusiService;
import com.elreno.workflow.task.busin.service.bo.QueryTodoTaskProcInstMapReqBO;
import com.elreno.workflow.task.busin.service.bo.QueryTodoTaskProcInstMapRspBO;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.gd.commodity.po.SupplierAgreement;
import com.ohaotian.commodity.dao.SkuOnShelveApprTaskMapper;
import com.ohaotian.commodity.dao.po.SkuOnShelveApprTask;
import com.ohaotian.plugin.base.bo.RspPageBO;
import com.ohaotian.plugin.base.exception.BusinessException;
import com.ohaotian.plugin.common.util.MoneyUtils;
import com.ohaotian.plugin.db.Page;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 商品上架信息审批列表  业务服务
 * 
 */
public class QryOnShelvesApproveServiceImpl implements QryOnShelvesApproveService {
	
	private static final Logger logger = LoggerFactory.getLogger(QryOnShelvesApproveServiceImpl.class);
	
	/**
	 * Read once when the instance is built, so a log level changed later does not affect the debug
	 * logging in qryOnShelvesApprove.
	 */
	private final boolean isDebugEnabled = logger.isDebugEnabled();

	private QryTodoTaskProcInstMapBusiService qryTodoTaskProcInstMapBusiService;
	
	private SkuOnShelveLogMapper skuOnShelveLogMapper;
	
	private SkuMapper skuMapper;
	
	private CatalogCommodityTypeMapper catalogCommodityTypeMapper;
	
	private CommodityGuideCatalogMapper commodityGuideCatalogMapper;
	
	private SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService;
	
    /**
     * These three mappers are injected by field, while the dependencies above are set through the
     * setters below; both kinds must be in place before qryOnShelvesApprove runs.
     */
    @Autowired
    private SkuOnShelveApprTaskMapper skuOnShelveApprTaskMapper;
    
    @Autowired
    private SupplierAgreementMapper agreementMapper;
    
    @Autowired
    private ExtSkuConversionMapper extSkuConversionMapper;

	public void setCatalogCommodityTypeMapper(CatalogCommodityTypeMapper catalogCommodityTypeMapper) {
		this.catalogCommodityTypeMapper = catalogCommodityTypeMapper;
	}

	public void setQryTodoTaskProcInstMapBusiService(QryTodoTaskProcInstMapBusiService qryTodoTaskProcInstMapBusiService) {
		this.qryTodoTaskProcInstMapBusiService = qryTodoTaskProcInstMapBusiService;
	}

	public void setSkuOnShelveLogMapper(SkuOnShelveLogMapper skuOnShelveLogMapper) {
		this.skuOnShelveLogMapper = skuOnShelveLogMapper;
	}

	public void setSkuMapper(SkuMapper skuMapper) {
		this.skuMapper = skuMapper;
	}
	
	public void setCommodityGuideCatalogMapper(CommodityGuideCatalogMapper commodityGuideCatalogMapper) {
		this.commodityGuideCatalogMapper = commodityGuideCatalogMapper;
	}

	public void setSelectUserInfoByUserIdBusiService(SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService) {
		this.selectUserInfoByUserIdBusiService = selectUserInfoByUserIdBusiService;
	}
	
	
	
	/**
	 * Returns an empty page with only totals when the user has no approval tasks for the
	 * agreement. Otherwise it returns the filtered SKU rows for the requested page. Failures
	 * inside the try block come out as BusinessException with a result code.
	 */
	public RspPageBO<QryOnShelvesApproveRspBO> qryOnShelvesApprove(QryOnShelvesApproveReqBO qryOnShelvesApproveReqBO) {
		if ( isDebugEnabled ) {
			logger.debug("查询商品上架审批商品列表业务服务入参：" + qryOnShelvesApproveReqBO.toString());
		}
		/*----------- 入参非空校验 -----------*/
		if (null == qryOnShelvesApproveReqBO.getUserId()) {
			// This check and the agreement check run before the try block, so their exceptions
			// reach the caller unchanged rather than being rewrapped by the catch below.
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "用户Id[userId]不能为空");
		}
		
		// Only flag 0 demands an agreement id; with any other flag a null id is passed on to the
		// agreement lookup and the task query.
		if ( qryOnShelvesApproveReqBO.getFlag() == 0 && qryOnShelvesApproveReqBO.getAgreementId() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "协议Id[agreementId]不能为空");
		}
		
		// Every space is removed, not only leading and trailing ones, so "Acme Tools" is matched
		// as "AcmeTools" by the SKU query.
		if (!StringUtils.isEmpty(qryOnShelvesApproveReqBO.getBrandName())) {
			qryOnShelvesApproveReqBO.setBrandName(qryOnShelvesApproveReqBO.getBrandName().replaceAll(" ", ""));

		}
		
		if (!StringUtils.isEmpty(qryOnShelvesApproveReqBO.getSkuName())) {
			qryOnShelvesApproveReqBO.setSkuName(qryOnShelvesApproveReqBO.getSkuName().replaceAll(" ", ""));
		}
		
		/*----------- 中间变量定义 -----------*/
		RspPageBO<QryOnShelvesApproveRspBO> rspPageBO = new RspPageBO<>();
		// The page object goes to the paged SKU query, and its total count and page count are read
		// back after that query for the response.
		Page<QryOnShelvesApproveRspVO> page = new Page<>(qryOnShelvesApproveReqBO.getPageNo(),qryOnShelvesApproveReqBO.getPageSize());
		
		try {
			
			/*---------------协议获取供应商ID start-----------*/
			SupplierAgreement supplierAgreement = agreementMapper.selectByOrgId(qryOnShelvesApproveReqBO.getAgreementId());
			// The supplier id comes from the agreement, not from the request. It narrows both the
			// SKU query and the conversion lookup; with no agreement found it stays null and no SKU matches.
			Long supplierId =  supplierAgreement == null ? null : supplierAgreement.getSupplierId();
			/*---------------协议获取供应商ID end------------*/
			
			/*---------------查询工作流 start-----------*/
			logger.info("查询工作流时间Start："+new Date().getTime());
			// Approval tasks are selected by agreement id and by the user id in string form; this
			// list alone decides which SKUs can appear in the result.
			List<SkuOnShelveApprTask> skuOnShelveApprTaskList = skuOnShelveApprTaskMapper.selectSkuOnShelveApprTaskByAgreementId(qryOnShelvesApproveReqBO.getAgreementId(), qryOnShelvesApproveReqBO.getUserId().toString());
			logger.info("查询工作流时间end："+new Date().getTime());
			/*---------------查询工作流 End--------------*/
			
			/*--------------查询类型ID start-----------*/
			List<Long> commodityTypeIds = new LinkedList<>();
			// Without a catalog id the type list stays empty and is still passed to the SKU query.
			if (null != qryOnShelvesApproveReqBO.getCatalogId()) {
				List<CatalogCommodityType> catalogs = catalogCommodityTypeMapper.selectByCatalogId(qryOnShelvesApproveReqBO.getCatalogId());
				for (CatalogCommodityType catalogCommodityType : catalogs) {
					commodityTypeIds.add(catalogCommodityType.getCommodityTypeId());
				}
			}
			logger.info("根据类目查询类型ID时间："+new Date().getTime());
			/*-------------查询类型ID end--------------*/
			
			List<Sku> skuList = new ArrayList<>();
			// With no tasks the SKU query is skipped entirely and the else branch returns a page
			// without rows.
			if(skuOnShelveApprTaskList != null && skuOnShelveApprTaskList.size() > 0 ){
				//Map<skuid, 对应的taskid>
				Map<Long,String> taskMap = new HashMap<>();
				for(SkuOnShelveApprTask skuOnShelveApprTask:skuOnShelveApprTaskList){
					// If two tasks share a SKU id, the task listed later replaces the earlier one
					// in the map, while both SKUs still go into the filter list.
					taskMap.put(skuOnShelveApprTask.getSkuId(), skuOnShelveApprTask.getTaskId());
					// These Sku objects carry only the id; they serve purely as the filter list
					// for the paged query.
					Sku sku = new Sku();
					sku.setSkuId(skuOnShelveApprTask.getSkuId());
					skuList.add(sku);
				}
				logger.info("获得skuid和taskId对应关系时间："+new Date().getTime());
				
				/*----------分页查询sku,或者是条件为空返回空值start------------*/
				List<QryOnShelvesApproveRspVO> qryOnShelvesApproveRspVOs = new ArrayList<>();
				List<QryOnShelvesApproveRspBO> qryOnShelvesApproveRspBOs = new ArrayList<>();
				if( skuList != null && skuList.size() > 0){
					//处理反斜杠
					String skuName = qryOnShelvesApproveReqBO.getSkuName();
					if(skuName != null && !"".equals(skuName)){
						if(skuName.indexOf('\\') != -1){
							// The pattern matches a single backslash and the replacement writes
							// two, so a name such as a\b is sent to the query as a\\b.
							qryOnShelvesApproveReqBO.setSkuName(skuName.replaceAll("\\\\", "\\\\\\\\"));
						}
					}
					
					logger.info("分页查询SKU时间Start："+new Date().getTime());
					// Filters by the request fields, the catalog's commodity types, the task SKU
					// ids and the agreement's supplier, and returns only the rows of the requested
					// page.
					qryOnShelvesApproveRspVOs = skuMapper.qryOnShelvesApprove(page, qryOnShelvesApproveReqBO, commodityTypeIds, skuList, supplierId);
					logger.info("分页查询SKU时间end："+new Date().getTime());
					/*----------分页查询sku,或者是条件为空返回空值end------------*/
					
					if(qryOnShelvesApproveRspVOs != null && qryOnShelvesApproveRspVOs.size() > 0){
						for (QryOnShelvesApproveRspVO qryOnShelvesApproveRspVO : qryOnShelvesApproveRspVOs) {
							// This must run before resolveRsp because getOnShelvesApproveRspBO
							// copies taskId from the row; a SKU id missing from the map yields a
							// null task id.
							qryOnShelvesApproveRspVO.setTaskId(taskMap.get(qryOnShelvesApproveRspVO.getSkuId()));
						}
					}
					
					logger.info("封装响应数据时间Start："+new Date().getTime());
					qryOnShelvesApproveRspBOs = resolveRsp(qryOnShelvesApproveRspVOs,supplierId);
					logger.info("封装响应数据时间end："+new Date().getTime());
					
					logger.info("封装查询协议时间Start："+new Date().getTime());
					// 将协议中的单位账户和供应商部门信息放入SKU信息列表中
					for (QryOnShelvesApproveRspBO bo : qryOnShelvesApproveRspBOs) {
						// Every row gets the same unit account and vendor department, because all
						// rows belong to the single agreement looked up at the start.
						bo.setUnitAccountId(supplierAgreement.getUnitAccountId());
						bo.setUnitAccountName(supplierAgreement.getUnitAccountName());
						bo.setVendorDepartmentId(supplierAgreement.getVendorDepartmentId());
						bo.setVendorDepartmentName(supplierAgreement.getVendorDepartmentName());
					}
					
				}
				rspPageBO.setRecordsTotal(page.getTotalCount());
				rspPageBO.setTotal(page.getTotalPages());
				rspPageBO.setPageNo(qryOnShelvesApproveReqBO.getPageNo());
				rspPageBO.setRows(qryOnShelvesApproveRspBOs);
				
				if (isDebugEnabled) {
					logger.debug("查询商品上架审批商品列表业务服务出参：" + qryOnShelvesApproveReqBO.toString());
				}
				return rspPageBO;
			}else{
				// The page object here was never passed to a query, so the totals come from its
				// initial state and rows are never set.
				rspPageBO.setRecordsTotal(page.getTotalCount());
				rspPageBO.setTotal(page.getTotalPages());
				rspPageBO.setPageNo(qryOnShelvesApproveReqBO.getPageNo());
				return rspPageBO;
			}
			
		} catch (Exception e) {
			logger.error("查询商品上架审批商品列表业务服务失败", e);
			String resultCode = "";
			// A BusinessException keeps its message and its code, falling back to the generic
			// service error code when the code is empty; any other exception is replaced by a
			// fixed generic message.
			if (e instanceof BusinessException) {
				if (StringUtils.isEmpty(((BusinessException) e).getMsgCode())) {
					resultCode = "RSP_CODE_BUSI_SERVICE_ERROR";
				} else {
					resultCode = ((BusinessException) e).getMsgCode();
				}
				throw new BusinessException(resultCode, e.getMessage());
			} else {
				throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询商品上架审批商品列表业务服务失败");
			}
		}

	}

	/**
	 * 调用工作流查询代办任务与流程实例id关联的map
	 */
	private QueryTodoTaskProcInstMapRspBO queryTodoTaskProcInst(QueryTodoTaskProcInstMapReqBO queryTodoTaskProcInstMapReqBO) {

		try {
			// Any failure of the workflow call, checked or not, is logged and rethrown as a
			// BusinessException with the third-party call code.
			return qryTodoTaskProcInstMapBusiService.queryTodoTaskProcInstMapA(queryTodoTaskProcInstMapReqBO);
		} catch (Exception e) {
			logger.error("调用工作流查询待办任务与流程实例id关联的map服务失败" + e);
			throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE", "调用工作流查询待办任务与流程实例id关联的map服务失败");
		}
	}

	/**
	 * 将查询结果封装为返回对象列表
	 * 
	 * @param qryOnShelvesApproveRspVOs
	 * @param supplierId
	 * @return 返回对象列表
	 * @throws Exception 
	 */
	private List<QryOnShelvesApproveRspBO> resolveRsp(List<QryOnShelvesApproveRspVO> qryOnShelvesApproveRspVOs,Long supplierId) throws Exception {

		// Returns rows in the same order as the query result. Catalog names and conversion data
		// are fetched in one batch each instead of one lookup per row.
		List<QryOnShelvesApproveRspBO> qryOnShelvesApproveRspBOs = new ArrayList<>();
		List<Long> skuIds = new ArrayList<>();
		Map<Long,SkuConversionRspBO> skuConversionRspBOMap = new HashMap<>();

		// An empty input yields an empty list without running either batch lookup.
		if (!qryOnShelvesApproveRspVOs.isEmpty()) {
			List<Long> commodityTypeIds = new LinkedList<>();
			for (QryOnShelvesApproveRspVO qryOnShelvesApproveRspVO : qryOnShelvesApproveRspVOs) {
				commodityTypeIds.add(qryOnShelvesApproveRspVO.getCommodityTypeId());
				skuIds.add(qryOnShelvesApproveRspVO.getSkuId());
			}
			// 类目名称调用通过树查询类型对应父类目的接口查询
			List<Map<String, Object>> catalogMaps = commodityGuideCatalogMapper.selectCatalogNameBatByTypeIdAndLocation(commodityTypeIds);
			//sku换算
			List<SkuConversionRspBO> skuConversionRspBOs = extSkuConversionMapper.qrySkuConversionByIds(skuIds, supplierId);
			if(skuConversionRspBOs != null && skuConversionRspBOs.size() > 0){
				for(SkuConversionRspBO skuConversionRspBO:skuConversionRspBOs){
					skuConversionRspBOMap.put(skuConversionRspBO.getSkuId(), skuConversionRspBO);
				}
			}

			for (QryOnShelvesApproveRspVO qryOnShelvesApproveRspVO : qryOnShelvesApproveRspVOs) {
				QryOnShelvesApproveRspBO qryOnShelvesApproveRspBO = new QryOnShelvesApproveRspBO();
				
				//基本信息封装
				qryOnShelvesApproveRspBO = getOnShelvesApproveRspBO(qryOnShelvesApproveRspBO, qryOnShelvesApproveRspVO);
				// 设置三级类目名称
				if (!catalogMaps.isEmpty()) {
					for (Map<String, Object> map : catalogMaps) {
						// Every map is scanned for each row and a later matching map overwrites an
						// earlier one. The match relies on Object.equals, so the map's value must
						// be a Long equal to the row's type id.
						if(map.get("commodityTypeId").equals(qryOnShelvesApproveRspVO.getCommodityTypeId())){
							qryOnShelvesApproveRspBO.setFirstCatalogName((String)map.get("firstCatalogName"));
							qryOnShelvesApproveRspBO.setSecondCatalogName((String)map.get("secondCatalogName"));
							qryOnShelvesApproveRspBO.setThirdCatalogName((String)map.get("thirdCatalogName"));
						}
					}
				}
				//是否开启sku换算
				if(skuConversionRspBOMap != null){
					// isShowSpec is only set when a conversion entry exists for the SKU; otherwise
					// it keeps the response object's default.
					SkuConversionRspBO skuConversionRspBO = skuConversionRspBOMap.get(qryOnShelvesApproveRspBO.getSkuId());
					if(skuConversionRspBO != null){
						qryOnShelvesApproveRspBO.setIsShowSpec(skuConversionRspBO.getIsShowSpec());
					}
				}
				qryOnShelvesApproveRspBOs.add(qryOnShelvesApproveRspBO);
			}
		}

		return qryOnShelvesApproveRspBOs;
	}

	/**
	 * 基本信息封装方法
	 * @param qryOnShelvesApproveRspBO
	 * @param qryOnShelvesApproveRspVO
	 * @return 封装后的返回对象
	 * @throws Exception 
	 */
	private QryOnShelvesApproveRspBO getOnShelvesApproveRspBO(QryOnShelvesApproveRspBO qryOnShelvesApproveRspBO,
			QryOnShelvesApproveRspVO qryOnShelvesApproveRspVO) throws Exception {
		qryOnShelvesApproveRspBO.setBrandName(qryOnShelvesApproveRspVO.getBrandName()); // 品牌
		qryOnShelvesApproveRspBO.setCreateTime(qryOnShelvesApproveRspVO.getCreateTime()); // 上架时间
		qryOnShelvesApproveRspBO.setFigure(qryOnShelvesApproveRspVO.getFigure()); // 规格型号 
		// The stored long market price goes through MoneyUtils.Long2BigDecimal before it is
		// returned.
		qryOnShelvesApproveRspBO.setMarketPrice(MoneyUtils.Long2BigDecimal(qryOnShelvesApproveRspVO.getMarketPrice())); // 市场价格
		qryOnShelvesApproveRspBO.setModel(qryOnShelvesApproveRspVO.getModel()); // 型号
		qryOnShelvesApproveRspBO.setSkuDetail(qryOnShelvesApproveRspVO.getSkuDetail()); // 商品详情
		qryOnShelvesApproveRspBO.setSkuId(qryOnShelvesApproveRspVO.getSkuId()); // 商品ID
		qryOnShelvesApproveRspBO.setSkuMainPicUrl(qryOnShelvesApproveRspVO.getSkuMainPicUrl()); // 商品图片
		qryOnShelvesApproveRspBO.setSkuName(qryOnShelvesApproveRspVO.getSkuName()); // 商品名称
		qryOnShelvesApproveRspBO.setSpec(qryOnShelvesApproveRspVO.getSpec()); // 规格
		qryOnShelvesApproveRspBO.setTexture(qryOnShelvesApproveRspVO.getTexture()); // 材质
		// This value was filled from the task map in qryOnShelvesApprove just before resolveRsp
		// was called.
		qryOnShelvesApproveRspBO.setTaskId(qryOnShelvesApproveRspVO.getTaskId());	//taskid
		qryOnShelvesApproveRspBO.setSupplierId(qryOnShelvesApproveRspVO.getSupplierId());
		qryOnShelvesApproveRspBO.setAgreementId(qryOnShelvesApproveRspVO.getAgreementId());
		qryOnShelvesApproveRspBO.setAgreementSkuId(qryOnShelvesApproveRspVO.getAgreementSkuId());
		// 取出包装信息并设置相应属性
		String packParam = qryOnShelvesApproveRspVO.getPackParam();
		if (packParam != null && !"".equals(packParam)) {
			logger.debug("aaaaaaaaa"+packParam+":"+qryOnShelvesApproveRspVO.getSkuId());
			// A packParam that is not valid JSON makes the parse throw. The error passes through
			// resolveRsp into the caller's catch, which turns it into the generic service error.
			JSONObject parseObject = JSONObject.parseObject(packParam);
			// Each of the five keys is copied only when present and neither null nor an empty
			// string. Its value is cast to String, so a key holding a JSON number or object would
			// throw instead of being copied.
			if (parseObject.containsKey("packParamLong") && !StringUtils.isEmpty(parseObject.get("packParamLong"))) {
				qryOnShelvesApproveRspBO.setPackParamLong((String) parseObject.get("packParamLong"));
			}
			if (parseObject.containsKey("packParamWide") && !StringUtils.isEmpty(parseObject.get("packParamWide"))){
			      qryOnShelvesApproveRspBO.setPackParamWide((String) parseObject.get("packParamWide"));
			}
			if (parseObject.containsKey("packParamHigh") && !StringUtils.isEmpty(parseObject.get("packParamHigh"))){
				qryOnShelvesApproveRspBO.setPackParamHigh((String) parseObject.get("packParamHigh"));
			}
			if (parseObject.containsKey("packParamWeight") && !StringUtils.isEmpty(parseObject.get("packParamWeight"))){
				qryOnShelvesApproveRspBO.setPackParamWeight((String) parseObject.get("packParamWeight"));
			}
			if (parseObject.containsKey("packParamList") && !StringUtils.isEmpty(parseObject.get("packParamList"))) {
				qryOnShelvesApproveRspBO.setPackParamList((String) parseObject.get("packParamList"));
			}
		}
		
		return qryOnShelvesApproveRspBO;
	}
}
