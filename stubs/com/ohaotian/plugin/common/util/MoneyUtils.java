// Stand-in for a shared plug-in library that no registry serves, written from this module's calls.
package com.ohaotian.plugin.common.util;

import java.math.BigDecimal;

public class MoneyUtils {
	public static BigDecimal Long2BigDecimal(Long amount) {
		return amount == null ? null : BigDecimal.valueOf(amount);
	}
}
