/*
 * Shows a questionnaire in a popup list and submits the answers. The constructors turn the ordered
 * questions map into three maps that QuestionnaireAdapter and OptionClickListener read and update:
 * row index to text, row index to key, and key to answer, with each answer starting at -1.
 * createPopupWindow inflates the layout, attaches the adapter, applies the submit state and then
 * wires the exit button, the submit button and the back key. Submitting goes ahead only when every
 * answer is set; otherwise an alert is shown.
 */
package com.solratro;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.AccountUtil;
import com.lanveria.common.BasePopup;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.GraphicsHelper;
import com.lanveria.common.TouchFeedbackListener;
import com.lanveria.common.utils.ScreenUtils;
import com.lanveria.ServiceCallback;
import com.lanveria.entity.huodong.ActivityPage;
import com.lanveria.entity.huodong.ManyGameHuoDongActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * 问卷调查弹出层
 */
public class QuestionnairePopup extends BasePopup {
	// 页面中用到的容器对象
	LinkedHashMap questions;
	
	//界面中用到的问题行数据，key是行index，value是问题行文本
	HashMap rowTexts;
	//界面中用到的问题key映射，key是行index，value是问题key用于提交数据的时候使用
	HashMap keysByIndex;
	//被用户选择的答案数据，key是问题的key，value是问题答案选项的A、B、C、D对应的数字0~3
	HashMap answers;
	// 页面中的资源包对象
	Resources resources;
	//页面中的画笔对象
	Paint paint;
	/**
	 * Option text width in pixels, scaled from 45 by ScreenUtils; a row with any wider option uses
	 * the wide layout.
	 */
	final int maxTextWidth = ScreenUtils.scaleSize(45);
	//每行高度
	private final int rowHeight = ScreenUtils.scaleSize(120);
	//背景面板宽度
	private final int panelWidth = ScreenUtils.scaleSize(615);
	//如果全部题目作答完毕，自动显示提交的信息
	private String message;
	//当前问卷调查小游戏的唯一key
	private String questionnaireKey;
	//当前主活动对象
	private ManyGameHuoDongActivity activity;
	//页面中用到的ListView
	private ListView listView;
	//问卷调查专用adapter
	private QuestionnaireAdapter adapter;
	//问卷调查能否提交
	private boolean submitEnabled = false;
	//提交按钮
	private Button submitButton;
	//退出按钮
	private Button exitButton;
	//当前活动相关的数据处理对象
	private ActivityPage dataHandler;
	//当前活动请求服务器数据操作的回调对象
	private ServiceCallback callback;

	/**
	 * 构造函数
	 * @param activity 当前主活动对象
	 * @param dataHandler 当前活动相关的数据处理对象
	 * @param questions 问卷调查页面的问题内容
	 * @param questionnaireKey 当前问卷调查小游戏的唯一key
	 * @param callback 当前活动请求服务器数据操作的回调对象
	 */
	public QuestionnairePopup(ManyGameHuoDongActivity activity, ActivityPage dataHandler, LinkedHashMap questions, String questionnaireKey, ServiceCallback callback){
		// This constructor leaves submitEnabled false and message null, so the submit button
		// starts disabled and grayed and no toast is shown.
		super(activity,null);
		this.activity = activity;
		this.questions = questions;
		this.questionnaireKey = questionnaireKey;
		this.callback = callback;
		this.dataHandler = dataHandler;
		paint = GraphicsHelper.getPaint();
		resources = LanveriaApp.getInstance().getApplicationContext().getResources();
		
		initMaps();
		initAdapter();
	}
	
	/**
	 * 构造函数
	 * @param activity 当前主活动对象
	 * @param dataHandler 当前活动相关的数据处理对象
	 * @param questions 问卷调查页面的问题内容
	 * @param questionnaireKey 当前问卷调查小游戏的唯一key
	 * @param callback 当前活动请求服务器数据操作的回调对象
	 * @param submitEnabled 当前页面的提交按钮是否可用
	 * @param message 当前页面所有问题都完成时，自动添加此提示信息
	 */
	public QuestionnairePopup(ManyGameHuoDongActivity activity, ActivityPage dataHandler, LinkedHashMap questions, String questionnaireKey, ServiceCallback callback, boolean submitEnabled, String message){
		// submitEnabled and message are stored after initMaps and initAdapter run. Neither method
		// uses them; they are read later, in bindAdapter.
		super(activity,null);
		this.activity = activity;
		this.questions = questions;
		this.questionnaireKey = questionnaireKey;
		this.callback = callback;
		this.dataHandler = dataHandler;
		paint = GraphicsHelper.getPaint();
		resources = LanveriaApp.getInstance().getApplicationContext().getResources();
		
		initMaps();
		initAdapter();
		this.submitEnabled = submitEnabled;
		this.message = message;
	}
	
	/**
	 * 初始化界面中需要用到的映射关系
	 */
	private void initMaps(){
		rowTexts = new HashMap();
		answers = new HashMap();
		keysByIndex = new HashMap();
		
		//遍历问题行内容，初始化rowTexts、answers、keysByIndex这几个常量
		int index = 0;
		// LinkedHashMap keeps insertion order, so row i is the i-th question the caller added. For
		// example, keys q1 and q2 give keysByIndex {0:q1, 1:q2} and answers {q1:-1, q2:-1}.
		Set<String> keySet = (Set<String>) questions.keySet();
		for(String key : keySet){
			keysByIndex.put(index, key);
			answers.put(key, -1);
			rowTexts.put(index, (String) questions.get(key));
			
			index++;
		}
	}

	 /**
     * 提交按钮可用时，提示用户是否放弃作答，否则直接关闭
     */
	public final void confirmExit() {
		// This relies on the enabled state that bindAdapter set from submitEnabled, so confirmExit
		// expects createPopupWindow to have run first.
		if(submitButton.isEnabled()){
			//显示确定是否退出的提示信息
			activity.showPopup(3333, new ConfirmPopupWindow(activity, resources.getString(R.string.questionnaire_notfinish_tip), resources.getString(R.string.questionnaire_leave), resources.getString(R.string.questionnaire_continue), new QuestionnaireExitCallback(this)));
		} else {
			close();
		}
    }
	
	/**
	 * 推断用户是否做完了全部的问卷问题
	 * @return
	 */
	private boolean allAnswered(){
		// answers gets one entry per key in initMaps, and OptionClickListener only overwrites
		// those keys, so any remaining -1 marks an unanswered question. For example, {q1:0, q2:-1}
		// returns false.
		if(keysByIndex.size() == answers.size() && !answers.containsValue(-1)) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public PopupWindow createPopupWindow() {
		PopupWindow result = buildWindow();
		bindAdapter();
		bindListeners();
		return result;
	}

	@Override
	public void release() {
		
	}
	
	public PopupWindow buildWindow() {
		//首先获取弹出窗口
		LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.questionnaire, null, false);
		listView = (ListView)view.findViewById(R.id.listview);
    	exitButton = (Button)view.findViewById(R.id.exit);
    	exitButton.setFocusableInTouchMode(true);
    	submitButton = (Button)view.findViewById(R.id.submit);
    	
    	View layout = view.findViewById(R.id.bg);
		// The window size is taken from the bg view's declared layout params, not from a measured
		// size.
		int width = layout.getLayoutParams().width;
		int height = layout.getLayoutParams().height;
    	PopupWindow pWindow = new PopupWindow(view, width, height, false);
		return pWindow;
	}

	public void bindAdapter() {
		listView.setAdapter(adapter);
		// A non-empty message is shown as a toast as soon as the adapter is bound.
		if(message != null && !"".equals(message)){
			// 打开该弹出层表示用户全部问题都作答完毕，直接展示已经作答完毕的信息
			LanveriaApp.getInstance().showToast(message);
		}
		if(!submitEnabled){
			// 给按钮增加叠加颜色，显示按钮已经处于无效状态
			submitButton.getBackground().setColorFilter(GraphicsHelper.getGrayFilter());
		}
		// This enabled state is what confirmExit later checks to decide whether to ask before
		// closing.
		submitButton.setEnabled(submitEnabled);
	}
	
	public void bindListeners() {
		TouchFeedbackListener feedbackListener = new TouchFeedbackListener();
		
		exitButton.setOnTouchListener(feedbackListener);
		// The popup itself handles clicks on both buttons, in onClick below.
		exitButton.setOnClickListener(this);
		// buildWindow made the exit button focusable in touch mode, which lets it receive the back
		// key through this listener.
		exitButton.setOnKeyListener(new QuestionnaireKeyListener(this));
		
		submitButton.setOnTouchListener(feedbackListener);
		submitButton.setOnClickListener(this);
	}
	
	/**
	 * 点击事件处理
	 */
	@Override
	public void onClick(View v) {
		
		// All clicks are dropped while AccountUtil.isFastClick() returns true.
		if(AccountUtil.isFastClick()) {
			return;
		}
		
		switch (v.getId()) {
		case R.id.exit:{
			confirmExit();
			break;
		}
		case R.id.submit:{
			// Answers are submitted only when every question has a choice. The answers map, the
			// questionnaire key and this popup are passed to the data handler.
			if(allAnswered()){
				//提交问卷数据
				dataHandler.submitQuestionnaire(callback, questionnaireKey, answers, this);
			} else {
				// Unfinished questionnaires get an alert that uses the same tip string as the exit
				// confirmation.
				activity.showPopup(2121, new AlertPopup(activity, resources.getString(R.string.questionnaire_notfinish_tip), null));
			}	
			break;
		}
		}
	}
	
	/**
	 * 至灰提交按钮
	 */
	public void disableSubmit(){
		// 给按钮增加叠加颜色，显示按钮已经处于无效状态
		submitButton.getBackground().setColorFilter(GraphicsHelper.getGrayFilter());
		// After this call, confirmExit closes the popup directly without asking.
		submitButton.setEnabled(false);
	}
	
	/**
	 * 初始化Adapter对象
	 */
	public void initAdapter(){
		// The activity serves as the Context the adapter uses to inflate rows.
		adapter = new QuestionnaireAdapter(this, activity);
	}
}
