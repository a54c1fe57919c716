/*
 * Posts the request map carried in a Message to one of three endpoints, each with a bearer token
 * header, and returns the response text through that same Message. On failure each callback shows
 * the error, hides loading and recycles the message. On success it hides loading and stores the
 * body in message.str. It then sets message.what so the target can tell which request finished (1,
 * 2 or 4 for the search by type, 3 for the list, 5 for the survey records) and dispatches it.
 */
package com.telredex.linker.ui.activity_.online.presenter;

import android.util.Log;

import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.config.AppConst;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.Map;

public class BusinessInfoPresenter extends BasePresenter {


	public void getESJson(final Message message){
		// message.obj must be a Map<String, Object>; the cast is unchecked, and every entry, type
		// included, is sent as a request parameter.
		Map<String,Object> map = (Map<String, Object>) message.obj;
		String type  = (String)map.get("type");


		PostRequest request = EasyHttp.post( AppConst.BASE_URL+"task/api/search/getEsQueryResult");
		request.headers("Authorization", "Bearer " +AppConst.TOKEN);
		request.params(map);

		request.execute(new SimpleCallBack<String>() {
			@Override
			public void onError(ApiException e) {

				message.getTarget().showMessage(e.getMessage());
				message.getTarget().hideLoading();
				message.recycle();
			}

			@Override
			public void onSuccess(String baseModel) {
				message.getTarget().hideLoading();
				// Unwraps an object that arrives as a quoted string: backslashes go, the quote
				// before the opening brace goes, and the last two characters become one brace,
				// e.g. {"d":"{\"a\":1}"} becomes {"d":{"a":1}}; a body shorter than two characters
				// makes substring throw.
				String str = baseModel.replace("\\","").replace("\"{\"","{\"");
				str = str.substring(0,str.length()-2);
				str = str+"}";
				Log.w("zcq","getInfoByEs: "+str);
				message.str = str;
				// A missing type, or one other than activity or product, falls through to code 4.
				if("activity".equals(type)){
					message.what = 1;
				}else if("product".equals(type)){
					message.what = 2;
				}else {
					message.what=4;
				}
				message.HandleMessageToTarget();

			}
		});
	}


	//学术列表
	public void getXueShuListJson(final Message message){
		Map<String,Object> map = (Map<String, Object>) message.obj;

		PostRequest request = EasyHttp.post( AppConst.BASE_URL+"api/business/getActivityInfoList");
		request.headers("Authorization", "Bearer " +AppConst.TOKEN);
		request.params(map);

		request.execute(new SimpleCallBack<String>() {
			@Override
			public void onError(ApiException e) {

				message.getTarget().showMessage(e.getMessage());
				message.getTarget().hideLoading();
				message.recycle();
			}

			@Override
			public void onSuccess(String baseModel) {
				message.getTarget().hideLoading();
				message.str = baseModel;
				message.what = 3;
				message.HandleMessageToTarget();

			}
		});
	}

	//问卷答题统计
	public void getReadQuestionJson(final Message message){
		Map<String,Object> map = (Map<String, Object>) message.obj;

		PostRequest request = EasyHttp.post( AppConst.BASE_URL+"api/business/getArticleSurveyRecordList");
		request.headers("Authorization", "Bearer" +" "+AppConst.TOKEN);
		request.params(map);

		request.execute(new SimpleCallBack<String>() {
			@Override
			public void onError(ApiException e) {

				message.getTarget().showMessage(e.getMessage());
				message.getTarget().hideLoading();
				message.recycle();
			}

			@Override
			public void onSuccess(String baseModel) {
				message.getTarget().hideLoading();
				message.str = baseModel;
				message.what = 5;
				message.HandleMessageToTarget();

			}
		});
	}



}
