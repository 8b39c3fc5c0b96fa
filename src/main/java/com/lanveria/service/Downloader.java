/*
 * Downloads one URL into a local file with several threads, each fetching its own byte range
 * through an HTTP Range request and writing it at the matching file offset. prepareBlocks runs
 * first: it reads the remote size, pre-sizes the file, and either lays out and saves new block
 * records through DownloadDao or reloads stored ones with their progress. startDownload then
 * starts one MyThread per block. Each thread stores its byte count after every read and posts a
 * message to mHandler. The static state field is shared by all instances and is polled by the
 * threads for a pause. The first thread error in an instance raises a network error dialog.
 */
package com.lanveria.service;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.dao.DownloadDao;
import com.lanveria.entity.BlockRecord;
import com.lanveria.entity.DownloadInfo;
import com.lanveria.entity.DownloadProgress;
import com.lanveria.entity.DownloadState;
import com.lanveria.entity.FileRecord;
import com.lanveria.entity.SegmentRecord;
import com.lanveria.entity.checkversion.CheckVersionActivity;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Downloader
{
  public static final int STATE_IDLE = 1;
  public static final int STATE_DOWNLOADING = 2;
  public static final int STATE_PAUSED = 3;
  /**
   * This field is static, so starting or pausing one Downloader affects every instance. The code
   * compares it against the plain values 1, 2 and 3 of the STATE_ constants.
   */
  public static int state = 1;
  private String url;
  /**
   * Holds the content length read by init. It is -1 when the server sends no length, and 0 before
   * any successful read.
   */
  private int fileSize;
  String filePath;
  Handler mHandler;
  private int threadCount;
  DownloadDao dao;
  /**
   * Holds the BlockRecord list set by prepareBlocks. startDownload does nothing while it is null.
   */
  private List blocks;
  private List segmentRecords;
  private List fileRecords;
  CheckVersionActivity activity;
  /**
   * Counts thread failures under a lock on this instance, so only the first failure shows the
   * dialog. RetryClickListener sets it back to 0.
   */
  int retryCount=0;

  public Downloader(String url, String filePath, int threadCount, CheckVersionActivity activity, Handler handler)
  {
    this.url = url;
    this.filePath = filePath;
    this.threadCount = threadCount;
    this.mHandler = handler; 
    this.activity = activity; 
    dao = new DownloadDao(activity);
  }

  private boolean hasBlockRecords(String url)
  {
    return dao.hasBlocks(url);
  }

  private boolean hasSegmentRecords(String url)
  {
    return dao.hasSegments(url);
  }

  private boolean hasFileRecords(String url)
  {
    return dao.hasFiles(url);
  }

  // Reads the remote size and pre-allocates the local file to it
  private void init()
  {
    HttpURLConnection conn = null;
    RandomAccessFile randomAccessFile = null;
    try
    {
      URL remoteUrl = new URL(this.url);
      conn = (HttpURLConnection)remoteUrl.openConnection();
      conn.setConnectTimeout(10000);
      conn.setRequestMethod("GET");
      // getContentLength sends the request. The value returned is the body length, or -1 when it
      // is unknown.
      this.fileSize = conn.getContentLength();
      File file = new File(this.filePath);
      if (!file.exists())
      {
        file.createNewFile();
      }
      // Mode rwd writes file content to storage synchronously. setLength pre-sizes the file so
      // each thread can seek to its range start before the earlier ranges arrive.
      randomAccessFile  = new RandomAccessFile(file, "rwd");
      randomAccessFile.setLength(this.fileSize);
      randomAccessFile.close();
      conn.disconnect();
    }
    catch (Exception e)
    {
      // Failures are only logged, and fileSize keeps its previous value (0 before a first
      // successful read, which prepareBlocks checks).
      e.printStackTrace();
    }
    finally
    {
      try
      {
        if (randomAccessFile != null)
          randomAccessFile.close();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      if (conn != null)
        conn.disconnect();
    }
  }

  public void deleteDownload(String url)
  {
    this.dao.delete(url);
  }

  public void startDownload()
  {
    // Nothing starts until prepareBlocks has set blocks. If state is already 2, a banner is shown
    // instead of a second set of threads. Each thread resumes at rangeStart plus its stored
    // downloaded count.
    if (this.blocks != null)
    {
      if (state == 2)
      {
        LanveriaApp.getInstance().showBanner(LanveriaApp.getInstance().getString(R.string.is_downloading));
        return;
      }
      // The state is set before the threads start, so a value of 3 left by an earlier pause does
      // not stop them at their first read.
      state = 2;
      Iterator iterator = blocks.iterator();
      while (iterator.hasNext())
      {
        BlockRecord block = (BlockRecord)iterator.next();
        MyThread thread = new MyThread(block.getThreadId(), block.getRangeStart(), block.getRangeEnd(), block.getDownloaded(), block.getUrl());
        thread.start();
      }
    }
  }

  public boolean isDownloading()
  {
    return state == 2;
  }

  public DownloadInfo prepareBlocks()
  {
    int downloaded=0;
    // When dao.hasBlocks is true, the file is re-sized and a new block layout is built and saved.
    // Otherwise the stored blocks are loaded and summed. For example, ranges 0–332 with 100 bytes
    // done and 333–665 with 50 done give total 666 and downloaded 150.
    if (hasBlockRecords(this.url))
      init();
    else
    {
      init();
      this.blocks = this.dao.loadBlocks(this.url);
      Log.v("TAG", "not isFirst size=" + this.blocks.size());
      int total = 0;
      for (Iterator iterator=blocks.iterator();iterator.hasNext();)
      {
        BlockRecord blockRecord=(BlockRecord)iterator.next();
        downloaded+=blockRecord.getDownloaded();
        total+=blockRecord.getRangeEnd()-blockRecord.getRangeStart()+1;
      }
      return new DownloadInfo(total,downloaded,this.url);
    }
    // A failed size read leaves fileSize at 0: no blocks are laid out or stored, so the next
    // prepareBlocks reads the size again.
    if (this.fileSize <= 0)
      return new DownloadInfo(0,0,this.url);
    // threadCount must be at least 1. For example, fileSize 1000 and threadCount 3 give blockSize = 333
    // and the ranges 0–332, 333–665 and 666–999. The last block absorbs the remainder.
    int blockSize = this.fileSize / this.threadCount;
    this.blocks = new ArrayList();
    // The loop makes threadCount−1 blocks of blockSize. With threadCount 1 it runs zero times, and
    // the single last block covers the whole file.
    for (int k = 0; k < -1 + this.threadCount; k++)
    {
      BlockRecord block = new BlockRecord(k, k * blockSize, -1 + (k + 1) * blockSize, 0, this.url);
      this.blocks.add(block);
    }
    // The last block runs to the end of the file
    BlockRecord block = new BlockRecord(-1 + this.threadCount, (-1 + this.threadCount) * blockSize, this.fileSize - 1, 0, this.url);
    this.blocks.add(block);
    // Saving the layout lets a later prepareBlocks read back the ranges and their progress.
    dao.saveBlocks(this.blocks);
    return new DownloadInfo(this.fileSize,0,url);
  }

  public DownloadState getSegmentProgress()
  {
    // When dao.hasSegments is false, the stored records are loaded and their downloaded counts are
    // summed. When it is true, one new record with 0 downloaded is saved and 0 is returned.
    if (!hasSegmentRecords(this.url))
    {
      this.segmentRecords = dao.loadSegmentRecords(this.url);
      int downloaded=0;
      for (Iterator iterator = this.segmentRecords.iterator();iterator.hasNext();)
      {
        SegmentRecord segmentRecord=(SegmentRecord)iterator.next();
        downloaded += segmentRecord.getDownloaded();
      }
      return new DownloadState(downloaded,this.url);
    }
    else
    {
      this.segmentRecords = new ArrayList();
      SegmentRecord segmentRecord = new SegmentRecord(0, this.url);
      this.segmentRecords.add(segmentRecord);
      dao.saveSegmentRecords(this.segmentRecords);
      return new DownloadState(0,this.url);
    }
  }

  public DownloadProgress getFileProgress()
  {
    if (!hasFileRecords(this.url)) {
      this.fileRecords = this.dao.loadFileRecords(this.url);
      int downloaded = 0;
      // This for loop has no condition, and its update clause only calls hasNext. The loop
      // therefore ends only through the return inside it, once the iterator is exhausted.
      for (Iterator iterator = this.fileRecords.iterator(); ; iterator.hasNext())
      {
        if (!iterator.hasNext())
          return new DownloadProgress(downloaded, this.url);
        FileRecord fileRecord = (FileRecord)iterator.next();
        downloaded = downloaded + fileRecord.getDownloaded();
      }
    }
    this.fileRecords = new ArrayList();
    FileRecord fileRecord = new FileRecord(0, this.url);
    this.fileRecords.add(fileRecord);
    this.dao.saveFileRecords(this.fileRecords);
    return new DownloadProgress(0, this.url);
  }

  /**
   * Pausing only sets the shared flag. Each thread stops after its current buffer is written and
   * recorded, so up to one more 4096-byte read per thread is stored.
   */
  public void pause()
  {
    state = 3;
  }

  /**
   * Threads check only for value 3, so resetting to idle does not stop threads that are already
   * running.
   */
  public void reset()
  {
    state = 1;
  }

  /**
   * One worker runs per block. owner lets NetworkErrorTask and RetryClickListener reach this
   * Downloader's activity and retryCount.
   */
  class MyThread extends Thread
  {
    final Downloader owner = Downloader.this;
    private int downloaded;
    private String url;
    private int rangeStart;
    private int rangeEnd;
    private int threadId;

    public MyThread(int threadId,int rangeStart,int rangeEnd,int downloaded,String url)
    {
      this.threadId = threadId;
      this.rangeStart = rangeStart;
      this.rangeEnd = rangeEnd;
      this.downloaded = downloaded;
      this.url = url;
    }

    //经过网络错误后，已经完成的字节数不能每次都重新统计，而是应该在原来基础上累加实现断点续传
    @Override
    public void run() {
      HttpURLConnection conn = null;
      RandomAccessFile randomAccessFile = null;
      InputStream is = null;
      try
      {
        // A block whose stored progress already passes rangeEnd is complete, so no request is
        // made. For example, range 0–332 with downloaded 333 gives 333 > 332.
        if (rangeStart + downloaded > rangeEnd)
          return;
        conn=(HttpURLConnection)new URL(url).openConnection();
        conn.setConnectTimeout(6000);
        conn.setRequestMethod("GET");
        // The range end is inclusive. Start 100 and end 332 ask for the 233 bytes left in the
        // block.
        conn.setRequestProperty("Range", "bytes=" + (rangeStart + downloaded) + "-" + rangeEnd);
        randomAccessFile = new RandomAccessFile(filePath, "rwd");
        randomAccessFile.seek(rangeStart +downloaded);
        is = conn.getInputStream();
        byte[] buffer = new byte[4096];
        int length = -1;
          while ((length=is.read(buffer)) != -1)
          {
            randomAccessFile.write(buffer, 0, length);
            downloaded=downloaded+length;
            // The running total for the block is stored, not this read's length. A restart
            // therefore resumes right after the last written buffer.
            dao.updateBlockProgress(threadId,downloaded,url);
            Message message = Message.obtain();
            message.what = 1;
            message.obj = url;
            // arg1 carries only this read's byte count, so the handler has to add these counts up
            // to get overall progress.
            message.arg1 = length;
            mHandler.sendMessage(message);
            // The flag is checked after the buffer is written and recorded, so a pause never
            // leaves written bytes unrecorded.
            if (state == 3)
            {
              break;
            }
          }
      }
      catch(Exception e)
      {e.printStackTrace();
      boolean first;
      // The lock is on the outer Downloader, which all its threads share. Concurrent failures are
      // counted one at a time, and exactly one of them sees the count 1.
      synchronized (owner)
      {
        retryCount++;
        first = retryCount == 1;
      }
      if (first)
      {
        new NetworkErrorTask(this, 101, null).send();
      }
      }
      finally {
        try {
          if (is != null)
            is.close();
          if (randomAccessFile!= null)
            randomAccessFile.close();
          if (conn!= null)
            conn.disconnect();
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }
}
