/*
 * Maps an ad result reply to public fields that fastjson fills from the snake_case JSON keys named
 * in each JSONField, on top of BaseResponse.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdResultResponse extends BaseResponse {

    @SuppressWarnings("checkstyle:MemberName")
    @JSONField(name = "adpos_id")
    public String adposId;

    // 错误描述符
    @SuppressWarnings("checkstyle:MemberName")
    @JSONField(name = "error_type")
    public String errorType;

    @SuppressWarnings("checkstyle:MemberName")
    @JSONField(name = "result_info")
    public String resultInfo;
}
