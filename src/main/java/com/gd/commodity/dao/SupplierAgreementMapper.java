/*
 * Reads a single SupplierAgreement for the Long argument passed.
 */
package com.gd.commodity.dao;

import com.gd.commodity.po.SupplierAgreement;

public interface SupplierAgreementMapper {
    SupplierAgreement selectByOrgId(Long agreementId);
}
