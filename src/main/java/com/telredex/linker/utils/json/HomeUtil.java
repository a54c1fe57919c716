/*
 * Turns a JSON response into a list of Task objects through one shared instance obtained from
 * getInstance. getHomeList walks data.list, reads each item's keys one at a time and copies them
 * into a new Task, so a key missing from the JSON leaves the matching String or Integer field
 * null. Each call builds and returns a new list, so results from earlier calls are not affected.
 */
package com.telredex.linker.utils.json;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.utils.bean.HomeData;
import com.telredex.linker.utils.bean.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页解析类
 * 
 * 
 */

public class HomeUtil {

	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	private static HomeUtil   homeUtil;
 ArrayList<HomeData> list=new ArrayList<HomeData>();

	private HomeUtil() {
	}

	public static HomeUtil getInstance() {
		if (homeUtil == null) {
			homeUtil = new HomeUtil();
		}
		return homeUtil;
	}

	/**
	 * A top-level data object is required: if it is absent, obj2 is null and the getJSONArray call
	 * throws NullPointerException, whereas a missing list just yields an empty result.
	 */
	public List<Task> getHomeList(String json) {

		// This local list shadows the instance field, so each call returns its own fresh list.
		List<Task> list = new ArrayList<Task>();

		JSONObject obj1 = JSONObject.parseObject(json);
		JSONObject obj2 = obj1.getJSONObject("data");
		JSONArray arr = obj2.getJSONArray("list");
		Task.User user=new Task.User();
		if ( arr != null) {
			// The raw cast lets the items be iterated as JSONObject; an element that is not a JSON
			// object throws ClassCastException when it is assigned to obj.
			for (JSONObject obj : (Iterable<JSONObject>) (Iterable) arr) {
				String id = obj.getString("id");
				// Converts the nested user object into a Task.User for this item.
				user = obj.getObject("user",Task.User.class);
				String	visitUserName=obj.getString("visitUserName");
				String	mainTaskId=obj.getString("mainTaskId");
				String	taskType=obj.getString("taskType");
				String	taskTitle=obj.getString("taskTitle");
				String	orgId=obj.getString("orgId");
				String	orgName=obj.getString("orgName");
				String	startTime=obj.getString("startTime");
				String	endTime=obj.getString("endTime");
				String	cusId=obj.getString("cusId");
				String	cusName=obj.getString("cusName");
				String	visitType=obj.getString("visitType");
				String	visitTypeId=obj.getString("visitTypeId");
				String	fileNumber=obj.getString("fileNumber");
				String	timeKey=obj.getString("timeKey");
				String	finishFlag=obj.getString("finishFlag");
				String	productName=obj.getString("productName");
				String status=obj.getString("status");
				String signState=obj.getString("signState");
				String actTimeUse=obj.getString("actTimeUse");
				String createById=obj.getString("createById");
				String followUserName=obj.getString("followUserName");
				String orgType=obj.getString("orgType");
				// productNum and the boolean flags are unboxed into primitives, so an
				// item lacking any of them throws NullPointerException and aborts the whole parse.
				int productNum=obj.getInteger("productNum");
				boolean overStartTime=obj.getBoolean("overStartTime");
				boolean overEndTime=obj.getBoolean("overEndTime");
				boolean noteTask=obj.getBoolean("noteTask");
				boolean creatUserTask=obj.getBoolean("creatUserTask");
				boolean overFeek=obj.getBoolean("overFeek");
				boolean chaoChe=obj.getBoolean("chaoChe");
				boolean feekFlage=obj.getBoolean("feekFlage");
				boolean	fllowTask=obj.getBoolean("fllowTask");
				String feedbackId=obj.getString("feedbackId");
				String lon=obj.getString("lon");
				String lat=obj.getString("lat");
				String taskGroupid=obj.getString("taskGroupid");
				String startDate=obj.getString("startDate");
				String	endDate=obj.getString("endDate");
				String quickFlag=obj.getString("quickFlag");
				String	swfwType=obj.getString("swfwType");
				String	planAdd=obj.getString("planAdd");
				Integer callsNum=obj.getInteger("callsNum");
				Task task=new Task();
				// signInDate is assigned to the field directly, and any failure here is printed
				// and ignored, so the task is still built.
				try {
					task.signInDate =obj.getString("signInDate");
				}catch (Exception e){
					e.printStackTrace();
				}
				task.setId(id);
				task.setFeedbackId(feedbackId);
				task.setUser(user);
				task.setVisitUserName(visitUserName);
				task.setMainTaskId(mainTaskId);
				task.setTaskType(taskType);
				task.setTaskTitle(taskTitle);
				task.setOrgId(orgId);
				task.setOrgName(orgName);
				task.setStartTime(startTime);
				task.setEndTime(endTime);
				task.setOverStartTime(overStartTime);
				task.setOverEndTime(overEndTime);
				task.setCusId(cusId);
				task.setCusName(cusName);
				task.setVisitType(visitType);
				task.setVisitTypeId(visitTypeId);
				task.setFileNumber(fileNumber);
				task.setTimeKey(timeKey);
				task.setFinishFlag(finishFlag);
				task.setProductName(productName);
				task.setNoteTask(noteTask);
				task.setStatus(status);
				task.setCreatUserTask(creatUserTask);
				task.setOverFeek(overFeek);
				task.setSignState(signState);
				task.setActTimeUse(actTimeUse);
				task.setChaoChe(chaoChe);
				task.setProductNum(productNum);
				task.setFeekFlage(feekFlage);
				task.setFllowTask(fllowTask);
				task.setCreateById(createById);
				task.setFollowUserName(followUserName);
				task.setOrgType(orgType);
				task.setTaskGroupid(taskGroupid);
				task.setStartDate(startDate);
				task.setEndDate(endDate);
				task.setSwfwType(swfwType);
				task.setPlanAdd(planAdd);
				// The three reads share one try: if setActStatus throws, mainHead and qrstr are
				// also skipped for this task, but the task is still added with its other fields.
				try {
					task.setActStatus(obj.getInteger("actStatus"));
					String mainHead =obj.getString("mainHead");
					task.setMainHead(mainHead);
					String qrstr =obj.getString("qrstr");
					task.setQrstr(qrstr);
				}catch (Exception e){
					e.printStackTrace();
				}
				task.setLat(lat);
				task.setLon(lon);
				task.setQuickFlag(quickFlag);
				// callsNum is kept boxed above, so a missing key is handled here, inside this try.
				try {
					task.setCallsNum(callsNum);
				}catch (Exception e){
					e.printStackTrace();
				}

				// Items are appended in the order of the JSON array.
				list.add(task);
			}
		}

		return list;
	}

}
