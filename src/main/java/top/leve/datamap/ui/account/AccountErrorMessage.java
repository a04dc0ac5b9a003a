/*
 * Turns a failed account request into one line for the user: a fixed network message when the host
 * can't be resolved, otherwise the caller's default message with any server detail appended.
 */
package top.leve.datamap.ui.account;

import java.net.UnknownHostException;

import top.leve.datamap.service.net.ServerProblem;
import top.leve.datamap.utils.HttpResponseErrorParser;
import top.leve.datamap.utils.StringUtil;

/**
 * 账户相关请求失败时给用户的提示：网络不可达、服务器说明的原因，或给定的默认提示。
 */
public class AccountErrorMessage {

    public static String of(Throwable e, String defaultMessage) {
        if (e instanceof UnknownHostException) {
            return "网络错误，请检查网络连接！";
        }
        ServerProblem problem = HttpResponseErrorParser.parse(e);
        if (problem != null && !StringUtil.isEmpty(problem.getDetail())) {
            // For example, the default 密码修改失败！ with detail X gives 密码修改失败！（X）. A null problem or
            // an empty detail leaves the default unchanged.
            return defaultMessage + "（" + problem.getDetail() + "）";
        }
        return defaultMessage;
    }
}
