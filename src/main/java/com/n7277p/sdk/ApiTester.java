/*
 * Probes a list of domains in parallel and reports, through the callback, the first one whose test
 * endpoint answers HTTP 200 with "success" in the body. Each domain runs as a task on a new cached
 * thread pool. A shared AtomicBoolean lets only the first success report, after which that task
 * cancels the other futures. One extra task waits on every future and, if no domain succeeded,
 * reports an "All Failed" exception before shutting the pool down. testApis returns before any
 * probe ends, and results arrive on pool threads.
 */
package com.n7277p.sdk;

import com.n7277p.sdk.open.N7277Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ApiTester {

    public interface ApiTestCallback {
        void onResult(String url, Exception exception);
    }

    public  static  void testApis(List<String> domains, final ApiTestCallback callback) {
        // An empty list is reported on the caller's thread, before any pool is created.
        if (domains.isEmpty()) {
            callback.onResult(null, new IllegalArgumentException("域名列表不能为空"));
            return;
        }

        ExecutorService executor = Executors.newCachedThreadPool();
        AtomicBoolean finished = new AtomicBoolean(false);
        List<Future<?>> futures = new CopyOnWriteArrayList<>();

        // 提交所有测试任务
        for (final String domain : domains) {
            futures.add(executor.submit(new Runnable() {
                @Override
                public void run() {
                    // Tasks that start after a success return without making a request.
                    if (finished.get()) return;

                    try {
                        String result = testApi(domain);
                        // result is the domain itself on success; compareAndSet lets exactly one
                        // task through even when several domains succeed at the same time.
                        if (result != null && finished.compareAndSet(false, true)) {
                            // report first: cancelling below interrupts this task too
                            N7277Log.dLog("ApiTester","Success Api"+result);
                            callback.onResult(result, null);
                            // 成功找到可用API，取消其他任务
                            for (Future<?> f : futures) {
                                if (f != null && !f.isDone()) {
                                    // cancel(true) interrupts probes still blocked on the network;
                                    // this task's own future is not yet done, so it is cancelled
                                    // too, after the callback has already run.
                                    f.cancel(true);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // 忽略单个API测试异常
                    }
                }
            }));
        }

        // 监控任务完成情况
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Blocks on each future in turn; cancelled or failed ones throw and are skipped,
                // so the loop ends once every probe has finished or been cancelled.
                for (Future<?> f : futures) {
                    try {
                        if (!f.isDone()) {
                            f.get(); // 等待所有任务完成
                        }
                    } catch (InterruptedException | ExecutionException | CancellationException e) {
                        // 忽略
                    }
                }

                // finished can only be false here when no probe succeeded, because futures are
                // cancelled only after a success, so exactly one callback happens per call.
                if (!finished.get()) {
                    callback.onResult(null, new Exception("All Failed"));
                }
                executor.shutdown();
                try {
                    // 等待所有任务完成
                    if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    executor.shutdownNow();
                }
            }
        });
    }

    static String testApi(String domain) throws IOException {
        String url = "https://api." + domain + "/api/test";
        HttpURLConnection conn = null;
        try {
            URL api = new URL(url);
            conn = (HttpURLConnection) api.openConnection();
            conn.setRequestMethod("GET");
            // Connect and read each have their own 10-second limit, so one probe can take about 20
            // seconds.
            conn.setConnectTimeout(10000); // 10秒超时
            conn.setReadTimeout(10000);


            int statusCode = conn.getResponseCode();

            // 读取响应体
            StringBuilder body = new StringBuilder();
            // On a non-200 status the error stream is read instead, so the body is consumed either
            // way.
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(statusCode == HttpURLConnection.HTTP_OK
                            ? conn.getInputStream()
                            : conn.getErrorStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
            }

            // 检查状态码和响应体
            if (statusCode == HttpURLConnection.HTTP_OK &&
                    body.toString().contains("success")) {
                return domain;
            }
        } finally {
            if (conn != null) conn.disconnect();
        }
        return null;
    }
}
