/*
 * Shows a list in a RecyclerView, inflating one common_item row per element and setting its
 * tv_name text to the element's string form. Clicking a row passes that string form to the
 * registered CommonIetmOnClick callback. The click listener is not set directly: onBindViewHolder
 * builds an AspectJ join point and a SetOnClickListenerClosure and gives both to AopAspect's
 * around advice. Running the closure calls setOnClickListenerBody, which does the real
 * setOnClickListener.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.R;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommonAdapter<T> extends RecyclerView.Adapter {
    /**
     * Static description of the setOnClickListener call site. It is built once when the class
     * loads and shared by every join point made in onBindViewHolder.
     */
    private static final JoinPoint.StaticPart setOnClickListenerPart = makeSetOnClickListenerPart();

    private Context mContext;
    private List<T> mData;
    protected View mLayoutView;
    private CommonAdapter<T>.ViewHolder mViewHolder;

    private static JoinPoint.StaticPart makeSetOnClickListenerPart() {
        Factory factory = new Factory("CommonAdapter.java", CommonAdapter.class);
        return factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 47);
    }

    public CommonIetmOnClick getCommonIetmOnClick() {
        return commonIetmOnClick;
    }

    public void setCommonIetmOnClick(CommonIetmOnClick commonIetmOnClick) {
        this.commonIetmOnClick = commonIetmOnClick;
    }

    private CommonIetmOnClick commonIetmOnClick;

    public interface CommonIetmOnClick{
        public void ietmOnClick(String item);
    }

    public CommonAdapter(Context context,List<T> list) {
        mContext=context;
        mData =list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false so the RecyclerView attaches the row itself. Each call overwrites
        // mLayoutView and mViewHolder with the newest row.
        mLayoutView = LayoutInflater.from(mContext).inflate(R.layout.common_item, parent, false);
        mViewHolder = new ViewHolder(mLayoutView);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {
            ((TextView)(holder.itemView.findViewById(R.id.tv_name))).setText(mData.get(position)+"");
            View itemView = holder.itemView;
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, but commonIetmOnClick is read
                    // at click time, so a callback set after binding still receives clicks.
                    commonIetmOnClick.ietmOnClick(mData.get(position)+"");
                }
            };
            // The listener is registered through the tracking aspect, which proceeds to setOnClickListenerBody
            JoinPoint joinPoint = Factory.makeJP(setOnClickListenerPart, this, itemView, listener);
            // The order matters: SetOnClickListenerClosure.run reads indices 0 to 3 as adapter,
            // view, listener and join point.
            Object[] state = {this, itemView, listener, joinPoint};
            AopAspect.aspectOf().setOnClickListenerAround(new SetOnClickListenerClosure(state).linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable t) {
            // Any Throwable from binding or the advice is rethrown unchanged, not wrapped.
            throw sneakyThrow(t);
        }

    }

    static final void setOnClickListenerBody(CommonAdapter adapter, View view, View.OnClickListener listener,
            JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView tv_name;

        public ViewHolder(View convertView) {
            super(convertView);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
