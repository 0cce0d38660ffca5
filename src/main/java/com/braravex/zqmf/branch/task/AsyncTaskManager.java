/*
 * Tracks AsyncTasks in a list. addTask ignores null and duplicate tasks, removeTask drops one
 * task, and clear cancels every unfinished task and then empties the list.
 */
package com.braravex.zqmf.branch.task;

import android.os.AsyncTask;

import com.braravex.zqmf.branch.app.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * AsyncTask 简单管理器
 * 
 */
public class AsyncTaskManager {

	private List<BasicTask> taskList = new ArrayList<BasicTask>();

	/** 移除任务 */
	public synchronized void removeTask(BasicTask task) {
		if (task == null) {
			return;
		}
		if (this.taskList.contains(task)) {
			this.taskList.remove(task);
		}
	}

	/**
	 * 取消所有未完成的任务并清空列表
	 */
	public synchronized void clear() {
		// Walks the list from the end. Tasks that are already cancelled or finished are skipped.
		for (int index = this.taskList.size(); index > 0; index--) {
			BasicTask task = this.taskList.get(index - 1);
			if (task.isCancelled()
					|| task.getStatus() == AsyncTask.Status.FINISHED) {
				continue;
			}
			try {
				// true lets cancel interrupt a task that is running.
				task.cancel(true);
			} catch (Exception ex) {
				AppUtil.print(ex);
			}
		}
		this.taskList.clear();
	}

	/** 添加任务，已存在则忽略 */
	public void addTask(BasicTask task) {
		if (task == null) {
			return;
		}
		if (this.taskList.contains(task)) {
			return;
		}
		this.taskList.add(task);
	}

}
