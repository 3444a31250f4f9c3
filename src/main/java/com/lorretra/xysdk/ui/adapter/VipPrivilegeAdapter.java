/*
 * Draws the VIP privilege items from the shared list ConfigConstants.getPrivilegesList(), styled
 * by the level group set through setCurrentInfo. That group must be set before any row binds,
 * because onBindViewHolder reads it without a null check. Each privilege's feature value is mapped
 * to an icon and a name resource. Tint and text colour are then applied in layers: by API level,
 * by whether the user's effective level unlocks the privilege, and by the group's VIP_INFO theme.
 * Tapping a row opens VipInfoDialogFragment for that feature and group.
 */
package com.lorretra.xysdk.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretra.xysdk.bean.LevelListResultBean;
import com.lorretra.xysdk.config.ConfigConstants;
import com.lorretra.xysdk.constant.ViewConstant;
import com.lorretra.xysdk.tools.ImageLoaderManager;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.fragment.VipInfoDialogFragment;

public class VipPrivilegeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Level group being displayed; setCurrentInfo replaces it and triggers the redraw.
     */
    private LevelListResultBean.LevelGroupInfo currentInfo;
    /**
     * User level fixed at construction; it is compared against each privilege's required level and
     * passed to the detail dialog.
     */
    private int userLevel;

    public VipPrivilegeAdapter(Context context, int userLevel) {
        this.context = context;
        this.userLevel = userLevel;
        inflater = LayoutInflater.from(context);
        // 初始化ImageLoader
        ImageLoaderManager.getInstance(context);
    }

    /**
     * Each case is a single power of two from 1 to 128. A feature outside these values matches no
     * case and reaches the drawable lookup with no tag chosen.
     */
    public int getIconIDByFeature(Context context, int feature) {
        String tag = "";
        switch (feature) {
            case 1:
                tag = "xy_ic_vip_lottery";
                break;
            case 2:
                tag = "xy_ic_vip_coupon";
                break;
            case 4:
                tag = "xy_ic_vip_charge_back";
                break;
            case 8:
                tag = "xy_ic_vip_gift";
                break;
            case 16:
                tag = "xy_ic_vip_birthday";
                break;
            case 32:
                tag = "xy_ic_vip_holiday_gift";
                break;
            case 64:
                tag = "xy_ic_vip_total_charge_back";
                break;
            case 128:
                tag = "xy_ic_vip_service";
                break;
        }
        return ResourceUtils.getDrawableId(context, tag);
    }

    @Override
    public int getItemCount() {
        // Row count and binding both read the same static list, so the list must not change
        // between a count and the binds that follow it.
        if(ConfigConstants.getPrivilegesList() == null) {
            return 0;
        }
        return ConfigConstants.getPrivilegesList().size();
    }

    /**
     * Same feature-to-resource mapping as getIconIDByFeature, but for the name string id that
     * onBindViewHolder passes to getString.
     */
    public int getNameByFeature(int feature) {
        String tag = "";
        switch (feature) {
            case 1:
                tag = "user_vip_function_lottery";
                break;
            case 2:
                tag = "user_vip_function_coupon";
                break;
            case 4:
                tag = "user_vip_function_charge_back";
                break;
            case 8:
                tag = "user_vip_function_gift";
                break;
            case 16:
                tag = "user_vip_function_birthday";
                break;
            case 32:
                tag = "user_vip_function_holiday";
                break;
            case 64:
                tag = "user_vip_function_total_back";
                break;
            case 128:
                tag = "user_vip_function_service";
                break;
        }
        return ResourceUtils.getStringID(context, tag);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final VipViewHolder viewHolder = (VipViewHolder) holder;
        Context context = viewHolder.iconView.getContext();
        final LevelListResultBean.PrivilegesInfo privilegesInfo = ConfigConstants.getPrivilegesList().get(position);
        viewHolder.nameView.setText(context.getResources().getString(getNameByFeature(privilegesInfo.getFeature())));
        // getGroupui is used as a 1-based index into the VIP_INFO constants: groupui 1 picks the
        // first constant. A value of 0 or above the constant count throws
        // ArrayIndexOutOfBoundsException.
        ViewConstant.VIP_INFO vipInfo = ViewConstant.VIP_INFO.values()[currentInfo.getGroupui() - 1];
        //set vector drawable
        int sdk = Build.VERSION.SDK_INT;
        // On API 21 and up, the icon is cast to VectorDrawable, so a non-vector resource throws
        // ClassCastException. The icon is then tinted with the group's background colour and
        // placed on the oval background.
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            VectorDrawable vd = (VectorDrawable) context.getDrawable(getIconIDByFeature(context, privilegesInfo.getFeature()));
            viewHolder.iconView.setImageDrawable(vd);
            viewHolder.iconView.setImageTintList(viewHolder.iconView.getContext().getResources().getColorStateList(ResourceUtils.getColorId(context, vipInfo.getBgColorID())));
            viewHolder.nameView.setTextColor(context.getResources().getColor(ResourceUtils.getColorId(context, "xysdk_black_trans")));
            viewHolder.iconLayout.setBackground(context.getResources().getDrawable(ResourceUtils.getDrawableId(context, "xy_vip_item_oval_shape")));

        }
        // On API 23 and up, the tint is replaced by the unlock state. The effective level is the
        // user's level when it lies within the group's range, otherwise the group's end level.
        // Example: for group 5–8, user 6 gives 6, so a level-7 privilege goes gray. User 3 or user
        // 10 both give 8, so every privilege up to level 8 shows as enabled.
        if (sdk >= Build.VERSION_CODES.M) {
            int enableLevel = userLevel >= currentInfo.getLevelstart()
                    && userLevel <= currentInfo.getLevelend() ? userLevel : currentInfo.getLevelend();
            // The privilege level arrives as a string; non-numeric text throws
            // NumberFormatException here.
            if ( enableLevel >= Integer.parseInt(privilegesInfo.getLevel())) {
                viewHolder.iconView.setImageTintList(viewHolder.iconView.getContext().getResources().getColorStateList(ResourceUtils.getColorId(context, vipInfo.getTextColorID())));
                // Unlocked names use black at alpha 0x99 (about 60%), locked ones alpha 0x4D
                // (about 30%).
                viewHolder.nameView.setTextColor(Color.parseColor("#99000000"));
            } else {
                viewHolder.iconView.setImageTintList(viewHolder.iconView.getContext().getResources().getColorStateList(ResourceUtils.getColorId(context, "vip_icon_gray")));
                viewHolder.nameView.setTextColor(Color.parseColor("#4D000000"));
            }
        }
        // The VIP_16 theme runs last so its white text, transparent oval and text-colour tint
        // override the level-based styling above.
        if (vipInfo == ViewConstant.VIP_INFO.VIP_16) {
            viewHolder.nameView.setTextColor(context.getResources().getColor(ResourceUtils.getColorId(context, "xysdk_white_trans")));
            viewHolder.iconLayout.setBackground(context.getResources().getDrawable(ResourceUtils.getDrawableId(context, "xy_vip_item_oval_shape_trans")));
            if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
                viewHolder.iconView.setImageTintList(viewHolder.iconView.getContext().getResources().getColorStateList(ResourceUtils.getColorId(context, vipInfo.getTextColorID())));
            }
        }
        // A new listener is set on each bind and captures this row's privilege. currentInfo and
        // userLevel are read only when the click happens.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipInfoDialogFragment infoDialogFragment = VipInfoDialogFragment.newInstance(userLevel,
                        privilegesInfo.getFeature(),
                        currentInfo.getGroupui() - 1,
                        currentInfo
                );
                // The cast requires the view's context to be a FragmentActivity; any other context
                // throws ClassCastException.
                infoDialogFragment.show((FragmentActivity) viewHolder.iconView.getContext());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convert = inflater.inflate(ResourceUtils.getLayId(context, "xy_item_vip_function"), parent, false);
        return new VipViewHolder(convert);
    }

    /**
     * A new group is ignored when its groupui equals the current one, even if its level range
     * differs. Passing null once a group is set throws NullPointerException; before that, null is
     * accepted.
     */
    public void setCurrentInfo(LevelListResultBean.LevelGroupInfo currentInfo) {
        if (this.currentInfo != null) {
            if (currentInfo.getGroupui() == this.currentInfo.getGroupui()) {
                return;
            }
        }
        this.currentInfo = currentInfo;
        notifyDataSetChanged();
    }

    class VipViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public LinearLayout iconLayout;

        public VipViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "iv_icon"));
            nameView = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_name"));
            iconLayout = (LinearLayout) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "ll_icon"));
        }
    }
}
