/*
 * Response holder for summary figures beside a meta block: integer counts of sends, shares, reads,
 * surveys and exams, integer time totals, and a float average score.
 */
package com.telredex.linker.ui.activity_.online.gson;

import com.telredex.linker.utils.gson.Meta;

public class OnlineAnalysisStatictis {


	public Meta meta;

	public Data data;



	public class Data {

		public int sendNum;
		public int shareNum;
		public int readNum;
		public int learnArticleNum;
		public int submitSurveyNum;
		public int openSurveyNum;
		public int submitExamNum;
		public float averageScore;
		public int averageTime;
		public int sumStudyTimes;
		public int sumTimes;
		public int timeStudyAvg;
	}
}
