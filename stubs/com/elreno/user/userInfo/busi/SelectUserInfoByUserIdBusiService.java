// Stand-in for the user system's service, which this module only holds; nothing implements it here.
package com.elreno.user.userInfo.busi;

public interface SelectUserInfoByUserIdBusiService {
}
