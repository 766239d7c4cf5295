/*
 * Shows a paged message list with pull-to-refresh and load-more, and lets the user mark all
 * messages as read. getData requests page pageNum with pageSize items. Each response replaces the
 * list when pageNum is 1 and is appended otherwise, then the adapter is refreshed and both
 * indicators are closed. The refresh listener, the load-more listener and the mark-all callback
 * each set pageNum before calling getData, so pageNum is the shared state that decides between
 * replacing and appending. The back-image and mark-all click registrations pass through the
 * tracking aspect's around advice through closures, and the activity itself handles the back
 * click.
 */
package com.hyphenate.easeui.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.MsgListViewHolder;
import com.hyphenate.easeui.entity.MsgList;
import com.hyphenate.easeui.http.HttpMethods;
import com.hyphenate.easeui.ui.base.EaseBaseActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.MmkvUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MsgListActivity extends EaseBaseActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart startActivityStaticPart = null;
    private static JoinPoint.StaticPart backClickStaticPart = null;
    private static JoinPoint.StaticPart endClickStaticPart = null;
    private static JoinPoint.StaticPart finishStaticPart = null;
    SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recycle;
    private TextView tv_end;
    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Backing list shared with the adapter; getData changes it in place so that
     * notifyDataSetChanged picks up the changes.
     */
    List<MsgList.MsgListBean> msgListBeans = new ArrayList<>();
    /**
     * A 1-based page index; the value 1 makes the next response replace the list.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    static {
        initStaticParts();
    }

    // Join point descriptions handed to the tracking aspect
    private static void initStaticParts() {
        Factory factory = new Factory("MsgListActivity.java", MsgListActivity.class);
        startActivityStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                        "arg0", "", "void"), 44);
        backClickStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                        "android.view.View$OnClickListener", "l", "", "void"), 71);
        endClickStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 77);
        finishStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.hyphenate.easeui.ui.MsgListActivity", "", "", "", "void"),
                124);
    }

    public static void startActivity(Context context) {
        try {
            Intent intent = new Intent(context, MsgListActivity.class);
            // Starts from an application context pass through the tracking aspect first
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(
                        Factory.makeJP(startActivityStaticPart, null, context, intent));
            }
            // The start happens for every context type; only the notice to the aspect depends on
            // the context.
            context.startActivity(intent);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_msg_list);
            setFitSystemForTheme(true, R.color.color_2c3347, true);
            smartRefreshLayout = findViewById(R.id.refreshlayout);
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Resetting to 1 makes getData clear msgListBeans before it adds the response.
                    pageNum = 1;
                    getData();
                }
            });
            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    smartRefreshLayout.resetNoMoreData();//重置
                    // For example, after the first page pageNum becomes 2, and that response is
                    // appended to the 20 rows already shown.
                    pageNum++;
                    getData();
                }
            });
            recycle = findViewById(R.id.recycle);
            tv_end = findViewById(R.id.tv_end);
            iv_back = (ImageView) findViewById(R.id.iv_back);
            // The activity itself is registered as the back listener; onClick below finishes when
            // the id matches.
            JoinPoint backClickPoint = Factory.makeJP(backClickStaticPart, this, iv_back, this);
            // 4112: closure flags expected by the woven around advice
            AopAspect.aspectOf().setOnClickListenerAround(
                    new MsgListActivityImageClickClosure(new Object[]{this, iv_back, this, backClickPoint})
                            .linkClosureAndJoinPoint(4112), this);
            // An anonymous subclass with an empty body, constructed over msgListBeans.
            recyclerViewAdapter = new RecyclerViewAdapter<MsgListViewHolder, MsgList.MsgListBean>(msgListBeans) {
            };
            recycle.setLayoutManager(new LinearLayoutManager(this));
            recycle.setAdapter(recyclerViewAdapter);
            // The first load runs with pageNum still 1, after the adapter is attached so the
            // callback can notify it.
            getData();
            View.OnClickListener endListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ids = "";
                    if (msgListBeans != null) {
                        for (MsgList.MsgListBean msgListBean : msgListBeans) {
                            ids = ids + msgListBean.getMsgId() + ",";
                        }

                    }
                    // After the server marks everything read, this broadcasts MSG_REFRESH, zeroes
                    // both stored counters and reloads from page 1.
                    HttpMethods.getInstance().readAllMsgList(new ZSubscriber<Object>() {
                        @Override
                        public void accept(Object o) throws Throwable {
                            LiveEventBus.get("MSG_REFRESH", String.class).post("");
                            MmkvUtil.put("notReadNum", 0);
                            MmkvUtil.put("cancelAndBackMsgNumCount", 0);
                            pageNum = 1;
                            getData();
                        }
                    });
                }
            };
            // Records this activity, the text view and endListener for the advice, in the same way
            // as the back image.
            JoinPoint endClickPoint = Factory.makeJP(endClickStaticPart, this, tv_end, endListener);
            AopAspect.aspectOf().setOnClickListenerAround(
                    new MsgListActivityTextClickClosure(new Object[]{this, tv_end, endListener, endClickPoint})
                            .linkClosureAndJoinPoint(4112), endListener);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reached only through MsgListActivityImageClickClosure.run.
     */
    static final void setOnClickImageBody(MsgListActivity activity, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Reached only through MsgListActivityTextClickClosure.run.
     */
    static final void setOnClickTextBody(MsgListActivity activity, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Asynchronous, and accept reads pageNum again, so the choice between replace and append
     * follows pageNum at response time rather than at request time.
     */
    public void getData() {
        HttpMethods.getInstance().getMsgList(pageNum, pageSize, new ZSubscriber<MsgList>() {

            @Override
            public void accept(MsgList msgList) throws Throwable {
                // Every successful page load also asks the server to mark all messages as read
                // and, on success, posts MSG_REFRESH, independently of the paging below.
                HttpMethods.getInstance().readAllMsgList(new ZSubscriber<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        LiveEventBus.get("MSG_REFRESH", String.class).post("");
                    }
                });
                // Page 1 replaces the list; for example, a refresh clears 40 loaded rows before it
                // adds the new page.
                if (pageNum == 1) {
                    msgListBeans.clear();
                }
                msgListBeans.addAll(msgList.getMsgList());
                recyclerViewAdapter.notifyDataSetChanged();
                // Both indicators are closed whichever gesture started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Counts the page just received. For example, a page of 12 gives 12 < 20 and
                // disables load-more, while a full page of 20 leaves it enabled.
                if (msgList.getMsgList().size() < 20) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();   //完成加载并标记没有更多数据
                }
            }
        });
    }

    private ImageView iv_back;

    @Override
    public void onClick(View v) {
        try {
            // Only the back image is handled here, because the mark-all text has its own listener.
            if (v.getId() == R.id.iv_back) {
                JoinPoint finishPoint = Factory.makeJP(finishStaticPart, this, this);
                // The aspect is notified before finish is called.
                AopAspect.aspectOf().onFinish(finishPoint);
                finish();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
