/*
 * Reads approval task rows for one agreementId and userId; userId is a String here, while
 * QryOnShelvesApproveReqBO holds it as a Long.
 */
package com.ohaotian.commodity.dao;

import com.ohaotian.commodity.dao.po.SkuOnShelveApprTask;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SkuOnShelveApprTaskMapper {
    List<SkuOnShelveApprTask> selectSkuOnShelveApprTaskByAgreementId(@Param("agreementId") Long agreementId,
            @Param("userId") String userId);
}
