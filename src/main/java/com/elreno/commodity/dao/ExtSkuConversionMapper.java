/*
 * Declares MyBatis mapper operations for SKU conversion records: single and batch inserts, updates
 * and deletes keyed by conversion id or SKU id, and lookups that can also filter by supplier id.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.bo.SkuConversionReqBO;
import com.elreno.commodity.busi.bo.SkuConversionRspBO;
import com.elreno.commodity.po.ExtSkuConversion;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ExtSkuConversionMapper {
    int deleteByPrimaryKey(Long conversionId);

    int deleteBySkuId(Long skuId);

    int insert(ExtSkuConversion record);

    int insertSelective(ExtSkuConversion record);

    int insertBatch(@Param("list") List<SkuConversionReqBO> list);

    ExtSkuConversion selectByPrimaryKey(Long conversionId);

    ExtSkuConversion selectBySkuId(Long skuId);

    int updateByPrimaryKeySelective(ExtSkuConversion record);

    int updateByPrimarySkuId(ExtSkuConversion record);

    int updateByPrimaryKey(ExtSkuConversion record);

    ExtSkuConversion qrySkuConversion(@Param("skuId") Long skuId, @Param("supplierId") Long supplierId);

    /**
     * Both parameters are named, so the statement refers to them as skuIds and supplierId.
     */
    List<SkuConversionRspBO> qrySkuConversionByIds(@Param("skuIds") List<Long> skuIds, @Param("supplierId") Long supplierId);
}
