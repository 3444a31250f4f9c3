/*
 * Downloads one URL into a named file in the external-storage Download folder, on whatever thread
 * runs it, and reports through a DownloadListener. run deletes any existing file and streams the
 * response into a new one. On an IOException it closes everything and starts again from zero, for
 * up to seven attempts. Listener modes are 1 for progress, 3 for completion, 4 after setUserCancel
 * and 2 once retries run out.
 */
package com.lorretra.xysdk.tools;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader implements Runnable{

	private String url;
	private String filePath;
	private String fileName;
	private int retryCount;
	private volatile long downloadSpeed;
	private DownloadListener listener;
	/**
	 * Volatile so that a setUserCancel call from another thread is seen by the read loop.
	 */
	private volatile boolean userCancel;
	
	public FileDownloader(String url,String fileName,DownloadListener listener) {
		this.url = url;
		this.fileName = fileName;
		this.retryCount = 0;
		this.filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Download" + File.separator;
		this.listener = listener;
		this.userCancel = false;
	}
	private RandomAccessFile buildDownloadFile () throws IOException {
		File file = new File(filePath,fileName);
		if(!file.getParentFile().isDirectory()) {
			if(!file.getParentFile().mkdirs()) {
				throw new IOException("cannot create download folder");
			}
		}
		// Any earlier file is deleted, so a retry never resumes a partial download.
		if(file.exists()) {
			file.delete();
		}
		// "rwd" makes each content write reach storage synchronously.
		return new RandomAccessFile(file, "rwd");
	}
	
	private void close (final RandomAccessFile randomAccessFile,final InputStream inputStream) {
		// Closing runs on its own thread, so run may return before the file is closed, and close
		// failures are only logged.
		new Thread(new Runnable () {

			@Override
			public void run() {
				if(randomAccessFile != null) {
					try {
						randomAccessFile.close();
					}catch(Exception e) {
						e.printStackTrace();
					}
				}
				if(inputStream != null) {
					try {
						inputStream.close();
					}catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
			
		}).start();
	}
	private HttpURLConnection initConnection() throws IOException {
		URL u = new URL(url);
		HttpURLConnection connection = (HttpURLConnection) u.openConnection();
		// Five-second limits on connecting and on each read; a timeout surfaces as an IOException
		// and leads to a retry.
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		connection.setUseCaches(true);
		
		return connection;
		
	}
	public String getFilePath() {
		return new File(filePath, fileName).getAbsolutePath();
	}
	@Override
	public void run() {
		while(true) {
			HttpURLConnection connection = null;
			RandomAccessFile randomAccessFile = null;
			InputStream is = null;
			try {
				randomAccessFile = buildDownloadFile();
				connection = initConnection();
				connection.connect();
				
				is = connection.getInputStream();
				byte[] buffer = new byte[1024];
				int len;
				long total = connection.getContentLength();
				long progress = 0;
				long downloadedLength  = 0;
				long startTime = System.currentTimeMillis();
				// The cancel flag is checked after each read, so the chunk just read is discarded,
				// not written.
				while((len = is.read(buffer)) != -1) {
					if(userCancel)break;
					randomAccessFile.write(buffer, 0, len);
					progress += len;
					// Progress is reported only after more than 512 KiB since the last report.
					// Speed is converted to KB per second: 600,000 bytes in 1,200 ms gives
					// 600,000,000 / 1,228,800 = 488.
					if((progress - downloadedLength) > 1024*512) {
						long nowTime = System.currentTimeMillis();
						downloadSpeed = ((progress - downloadedLength)*1000 /((nowTime - startTime)*1024));  //kb/s
						downloadedLength = progress;
						startTime = nowTime;
						long progressL = progress*100 / total;
						if(listener!=null) {
							listener.listener(1, downloadSpeed, progress, total);
						}
					}
				}
				
				if(userCancel) {
					if(listener != null) {
						listener.listener(4, 0, 0, 0);
					}
				}else {
					if(listener != null) {
						listener.listener(3, 0, 0, 0);
					}
				}
				close(randomAccessFile,is);
				return ;
			} catch (IOException e) {
				e.printStackTrace();
				close(randomAccessFile,is);
				// The count is checked before it is incremented: failures at counts 0 to 5 retry
				// and the one at 6 stops, so there are seven attempts in all.
				if(retryCount > 5)break;
				retryCount += 1;
				continue;
			}
		}
		if(listener!=null) {
			listener.listener(2, 0, 0, 0);
		}
	}
	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}
	public void setUserCancel() {
		if(userCancel)return;
		userCancel = true;
	}
}
