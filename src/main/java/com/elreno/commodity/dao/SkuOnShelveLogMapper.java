/*
 * Mapper interface with no declared methods.
 */
package com.elreno.commodity.dao;

public interface SkuOnShelveLogMapper {
}
