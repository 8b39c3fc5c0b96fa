/*
 * Keeps a list of TaskThread workers and hands each dispatched task to one of them. The list is
 * built once in the constructor with threadCount (5) threads from newThread. Each thread starts
 * only when its first task arrives through addTask. shutdown kills every worker and clears the
 * singleton, so the next getInstance builds a new pool.
 */
package com.lanveria.thread;

import java.util.ArrayList;
import java.util.Iterator;

public class ThreadPool {
	
	private static ThreadPool instance;
	
	private final int MAX_THREADS;
	
	private int	threadCount;
	private ArrayList threads;
	
	private ThreadPool() {
		MAX_THREADS = 20;
		threadCount = 5;
		
		init();
	}
	
	@SuppressWarnings("unchecked")
	private void init() {
		threads = new ArrayList();
		while (threads.size() < threadCount) {
			TaskThread thread = TaskThread.newThread();
			threads.add(thread);
		}
	}
	
	public static synchronized ThreadPool getInstance() {
		if (null == instance) {
			instance = new ThreadPool();
		}
		return instance;
	}
	
	private TaskThread selectThread() {
		Iterator it = threads.iterator();
		TaskThread thread = null;
		while (it.hasNext()) {
			TaskThread tmp = (TaskThread)it.next();
			// An idle or not-yet-started worker is taken at once. Otherwise the pick is the one
			// with the fewest queued tasks, and only a strictly smaller count replaces it. For
			// example, queue sizes 3, 1, 1 pick the second worker.
			if (tmp.isWaiting() || !tmp.isAlive()) {
				return tmp;
			}
			if (null == thread) {
				thread = tmp;
				continue;
			}
			if (thread.getTaskCount() > tmp.getTaskCount()) {
				thread = tmp;
			}
		}
		return thread;
	}
	
	/**
	 * if all threads are not idle,the task would be added to the queue which has the most minimum number of task.
	 */
	public void dispatch(Task task) {
		TaskThread thread = selectThread();
		thread.addTask(task);
	}
	
	public void setThreadCount(int count) {
		threadCount = count;
		// setThreadCount stores a clamped value that init reads when it builds the list. For
		// example, 0 becomes 1 and 50 becomes MAX_THREADS, which is 20.
		if (threadCount < 1) {
			threadCount = 1;
		}
		if (threadCount > MAX_THREADS) {
			threadCount = MAX_THREADS;
		}
	}
	
    public synchronized void shutdown()
    {
        if(threads != null)
        {
            Iterator iterator = threads.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                TaskThread TaskThread = (TaskThread)iterator.next();
                TaskThread.kill();
            } while(true);
            instance = null;
            threads = null;
        } else
        {
            instance = null;
        }
    }
	
}
