package com.telredex.linker.httpservice;

import android.app.Activity;

import com.telredex.linker.config.AppConst;
import com.telredex.linker.network.bean.HttpParamsBean;
import com.telredex.linker.network.core.HttpServer;
import com.telredex.linker.network.http.Http;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method builds its query list, prefixes AppConst.BASE_URL, turns the loading dialog off and
 * hands the result to the caller's callback. Nothing is returned, and the methods keep no state of
 * their own.
 */
public class RemoteAPI {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null and needs no
	 * locking.
	 */
	private static RemoteAPI api = new RemoteAPI();

	public static RemoteAPI getInstance() {

		return api;
	}

	/**
	 * 根据键值获取对应数据（App）
	 *  @param activity
	 * @param type 类型(appVersion:app版本;productName：产品名称列表;orgTypeName:大渠道名称;orgTypeSaleName:大渠道销售人员;dashBoardClass:渠道分类(大于-30天);shopClass:终端类型;shopSale:终端销售人员;liableArea:负责区域;productDFKName:药店名称)
	 * @param httpResponse
	 */
	public void getOrganizationNameList(Activity activity, String type, HttpServer.HttpResponse httpResponse) {

		// The type value must be one of the keys listed above. It is sent unchanged to the v2
		// dictionary endpoint.
		List<HttpParamsBean> params = new ArrayList<>();
		params.add(new HttpParamsBean("type", type));

		new Http.Builder(activity).url(AppConst.BASE_URL + "api/utils/v2/getDictByKey")
				.dialog(false)
				.params(params).callback(httpResponse).build()
				.get();
	}

	/**
	 * 根据经纬度获取地址
	 *  @param activity
	 * @param getPoi true:获取兴趣点;false:不获取兴趣点
	 * @param location 经纬度
	 * @param httpResponse
	 */
	public void getInverseAddressList(Activity activity, String getPoi,String location, HttpServer.HttpResponse httpResponse) {

		List<HttpParamsBean> params = new ArrayList<>();
		// getPoi travels as the text "true" or "false", not as a boolean.
		params.add(new HttpParamsBean("getPoi", getPoi));
		params.add(new HttpParamsBean("location", location));
		new Http.Builder(activity).url(AppConst.BASE_URL + "api/utils/getInverseAddressList")
				.dialog(false)
				.params(params).callback(httpResponse).build()
				.get();
	}

	/**
	 * 创建客户
	 *  @param activity
	 * @param orgId 医院ID
	 * @param id 维护的新增医生ID为空
	 * @param orgType 渠道id
	 * @param cusType 客户类型
	 * @param cusName 客户姓名
	 * @param phone 手机号码
	 * @param wechatName 微信号
	 * @param httpResponse
	 */
	public void setCustomer(Activity activity, String orgId,String id, String orgType, String cusType, String cusName,
							String phone, String wechatName, HttpServer.HttpResponse httpResponse) {

		List<HttpParamsBean> params = new ArrayList<>();
		params.add(new HttpParamsBean("orgId", orgId));
		// This is sent even when empty, for a new record, so the server always gets the id key.
		params.add(new HttpParamsBean("id", id));
		params.add(new HttpParamsBean("orgType", orgType));
		params.add(new HttpParamsBean("cusType", cusType));
		params.add(new HttpParamsBean("cusName", cusName));
		params.add(new HttpParamsBean("phone", phone));
		params.add(new HttpParamsBean("wechatName", wechatName));
		// This is the only call here sent with post. All the others use get.
		new Http.Builder(activity).url(AppConst.BASE_URL + "api/customer/createCustomer")
				.dialog(false)
				.params(params).callback(httpResponse).build()
				.post();
	}

	/**
	 * 首页IOTC列表
	 *  @param activity
	 * @param userIdJson  负责人 多个用逗号隔开
	 * @param startTime 开始时间
	 * @param signOutLon 签退经度
	 * @param signOutLat 签退纬度
	 * @param pageNo 第几页
	 * @param pageSize 每页大小
	 * @param httpResponse
	 */
	public void getHomeTaskList(Activity activity, String userIdJson, String startTime, String signOutLon,
								String signOutLat, String pageNo, String pageSize, HttpServer.HttpResponse httpResponse) {

		List<HttpParamsBean> params = new ArrayList<>();
		// The ids are passed through as one comma-separated string. Nothing here splits or checks
		// them.
		params.add(new HttpParamsBean("userIdJson", userIdJson));
		params.add(new HttpParamsBean("startTime", startTime));
		params.add(new HttpParamsBean("signOutLon", signOutLon));
		params.add(new HttpParamsBean("signOutLat", signOutLat));
		params.add(new HttpParamsBean("pageNo", pageNo));
		params.add(new HttpParamsBean("pageSize", pageSize));
		new Http.Builder(activity).url(AppConst.BASE_URL + "api/otc/home/getHomeList")
				.dialog(false)
				.params(params).callback(httpResponse).build()
				.get();
	}

	/**
	 * 获取我的文件列表
	 *  @param activity
	 * @param pageNo 第几页
	 * @param pageSize 每页大小
	 * @param fileName 文件名称
	 * @param productName 产品名
	 * @param lableIds 细节标签id
	 * @param httpResponse
	 */
	public void getSelectDataList(Activity activity, String pageNo, String pageSize, String fileName, String productName,
								  String lableIds, HttpServer.HttpResponse httpResponse) {

		List<HttpParamsBean> params = new ArrayList<>();
		params.add(new HttpParamsBean("pageNo", pageNo));
		params.add(new HttpParamsBean("pageSize", pageSize));
		params.add(new HttpParamsBean("fileName", fileName));
		params.add(new HttpParamsBean("productName", productName));
		params.add(new HttpParamsBean("lableIds", lableIds));
		// This is always "1" and is not a parameter, so callers cannot ask for a partial list.
		params.add(new HttpParamsBean("isAll", "1"));
		new Http.Builder(activity).url(AppConst.BASE_URL + "api/file/getMyFileList")
				.dialog(false)
				.params(params).callback(httpResponse).build()
				.get();
	}

	/**
	 * 获取资料详细分类
	 *  @param activity
	 * @param httpResponse
	 */
	public void getDetailTypeList(Activity activity, HttpServer.HttpResponse httpResponse) {

		// The list stays empty, so the request carries no query parameters.
		List<HttpParamsBean> params = new ArrayList<>();
		new Http.Builder(activity).url(AppConst.BASE_URL + "api/lable/getXiJieType")
				.dialog(false)
				.params(params).callback(httpResponse).build()
				.get();
	}

	/**
	 * 获取产品名
	 *  @param activity
	 * @param httpResponse
	 */
	public void getProductNameList(Activity activity, HttpServer.HttpResponse httpResponse) {

		// The list stays empty, so the request carries no query parameters.
		List<HttpParamsBean> params = new ArrayList<>();
		new Http.Builder(activity).url(AppConst.BASE_URL + "api/product/getproNameList")
				.dialog(false)
				.params(params).callback(httpResponse).build()
				.get();
	}

	/**
	 * 根据产品获取产品对应的文件列表
	 *  @param activity
	 * @param productId 产品名称ID
	 * @param fileType 文件类型
	 * @param pageNo 第几页
	 * @param httpResponse
	 */
	public void getProductFileList(Activity activity,String productId, String fileType, int pageNo, HttpServer.HttpResponse httpResponse) {

		List<HttpParamsBean> params = new ArrayList<>();
		params.add(new HttpParamsBean("productId", productId));
		params.add(new HttpParamsBean("fileType", fileType));
		// The int page is turned into text, for example 2 becomes "2". No pageSize is sent, unlike
		// the other paged calls, so the page size is the server's default.
		params.add(new HttpParamsBean("pageNo", String.valueOf(pageNo)));
		new Http.Builder(activity).url(AppConst.BASE_URL + "api/product/getProductFileList")
				.dialog(false)
				.params(params).callback(httpResponse).build()
				.get();
	}
}
