/*
 * Holds typed references to the views of the fragment_person_center layout, so callers reach them
 * as fields instead of repeating lookups. The static inflate methods build the view tree from that
 * layout and pass it to bind. bind finds each required view by id inside that tree, wraps the
 * views at logout_line and zhuxiao_line in SpiltLineSlimBinding objects, and hands everything to
 * the private constructor. An instance is only created once every required view has been found;
 * otherwise bind throws and nothing is returned. getRoot gives back the top-level LinearLayout
 * that holds all the other references.
 */
package com.miremex.pmlzgj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.miremex.pmlzgj.R;

/**
 * Implements ViewBinding so code that only knows that interface can still get the root through
 * getRoot. Every reference is final and assigned once in the constructor, so a binding points at
 * the same views for its whole lifetime.
 */
public final class FragmentPersonCenterBinding implements ViewBinding {
    /**
     * Top of the bound tree. bind casts the view it receives to LinearLayout, so the layout's root
     * element must be a LinearLayout, or bind throws ClassCastException after all child lookups
     * have already succeeded.
     */
    private final LinearLayout rootView;

    /**
     * Looked up by R.id.about as a RelativeLayout. It is the first view bind checks, so if it is
     * missing the exception names about, whatever else is also absent.
     */
    public final RelativeLayout about;

    /**
     * Found through R.id.bd_video. The id is snake_case while the field is camelCase, so search
     * the layout for bd_video, not for the field name.
     */
    public final ImageView bdVideo;

    /**
     * One of three LinearLayout references, together with linUser and llTop. The layout must keep
     * this view a LinearLayout or a subclass, or the cast in bind throws ClassCastException
     * instead of returning null.
     */
    public final LinearLayout contactUs;

    public final RelativeLayout feedBackLayout;

    public final ImageView helpImage;

    public final ImageView icUserLogo;

    public final ImageView imgAbout;

    /**
     * Comes from R.id.iv_log_off, which is a separate id from iv_logout behind ivLogout. bind
     * requires both to exist in the layout.
     */
    public final ImageView ivLogOff;

    public final ImageView ivLogout;

    public final ImageView ivMypro;

    public final ImageView ivShare;

    public final ImageView ivYinsi;

    /**
     * TextView looked up by R.id.kefu. Its name is used exactly as it appears in the layout.
     */
    public final TextView kefu;

    public final LinearLayout linUser;

    public final LinearLayout llTop;

    /**
     * R.id.logout is a RelativeLayout distinct from rl_logout (rlLogout) and from the image ids
     * iv_logout and iv_log_off. bind fails unless all four ids are present.
     */
    public final RelativeLayout logout;

    /**
     * Holds a nested binding rather than a view. bind finds the view at R.id.logout_line as a
     * plain View and passes it to SpiltLineSlimBinding.bind, so any further checks on it belong to
     * that class, not to this one.
     */
    public final SpiltLineSlimBinding logoutLine;

    public final ImageView myVipImage;

    public final RelativeLayout myVipLayout;

    /**
     * One of three images looked up by the ids next01, next3 and next4. Each id string must match
     * the layout exactly.
     */
    public final ImageView next01;

    public final ImageView next3;

    public final ImageView next4;

    public final TextView openVip;

    /**
     * Found through R.id.rl_logout. See logout above for the other logout-related ids that must
     * also be present.
     */
    public final RelativeLayout rlLogout;

    public final RelativeLayout rlMypro;

    public final RelativeLayout rlShare;

    public final RelativeLayout rlYinsi;

    /**
     * RelativeLayout at R.id.setting. It is looked up separately from the ImageView at
     * R.id.settingImage, and both are required.
     */
    public final RelativeLayout setting;

    public final ImageView settingImage;

    /**
     * Found by R.id.title. FragmentPicBinding also looks up R.id.title, which causes no clash
     * because findViewById only searches the tree handed to bind.
     */
    public final TextView title;

    public final RelativeLayout topReal;

    public final TextView tvUsername;

    public final RelativeLayout updateApp;

    public final ImageView updateImage;

    public final RelativeLayout usingHelp;

    /**
     * Comes from R.id.version_name. If it is missing, the error message shows the resource name
     * version_name, not the field name versionName.
     */
    public final TextView versionName;

    public final ImageView vipCenterImage;

    public final RelativeLayout vipLayout;

    public final TextView vipTime;

    public final ImageView yijianImage;

    /**
     * Second nested binding, built from the view at R.id.zhuxiao_line. Unlike logoutLine, it is
     * wrapped only inside the constructor call, after every other lookup has passed.
     */
    public final SpiltLineSlimBinding zhuxiaoLine;

    /**
     * Private, so bind is the only way to get an instance, and no binding can be built around
     * views that were never checked. Most parameters share a type (ImageView, RelativeLayout,
     * TextView), so two swapped arguments would still compile but point fields at the wrong views.
     * bind therefore passes them strictly in field order.
     */
    private FragmentPersonCenterBinding(LinearLayout rootView, RelativeLayout about, ImageView bdVideo, LinearLayout contactUs, RelativeLayout feedBackLayout, ImageView helpImage, ImageView icUserLogo, ImageView imgAbout, ImageView ivLogOff, ImageView ivLogout, ImageView ivMypro, ImageView ivShare, ImageView ivYinsi, TextView kefu, LinearLayout linUser, LinearLayout llTop, RelativeLayout logout, SpiltLineSlimBinding logoutLine, ImageView myVipImage, RelativeLayout myVipLayout, ImageView next01, ImageView next3, ImageView next4, TextView openVip, RelativeLayout rlLogout, RelativeLayout rlMypro, RelativeLayout rlShare, RelativeLayout rlYinsi, RelativeLayout setting, ImageView settingImage, TextView title, RelativeLayout topReal, TextView tvUsername, RelativeLayout updateApp, ImageView updateImage, RelativeLayout usingHelp, TextView versionName, ImageView vipCenterImage, RelativeLayout vipLayout, TextView vipTime, ImageView yijianImage, SpiltLineSlimBinding zhuxiaoLine) {
        // Kept for getRoot. The remaining assignments copy each checked view into its public field
        // exactly once.
        this.rootView = rootView;
        this.about = about;
        this.bdVideo = bdVideo;
        this.contactUs = contactUs;
        this.feedBackLayout = feedBackLayout;
        this.helpImage = helpImage;
        this.icUserLogo = icUserLogo;
        this.imgAbout = imgAbout;
        this.ivLogOff = ivLogOff;
        this.ivLogout = ivLogout;
        this.ivMypro = ivMypro;
        this.ivShare = ivShare;
        this.ivYinsi = ivYinsi;
        this.kefu = kefu;
        this.linUser = linUser;
        this.llTop = llTop;
        this.logout = logout;
        this.logoutLine = logoutLine;
        this.myVipImage = myVipImage;
        this.myVipLayout = myVipLayout;
        this.next01 = next01;
        this.next3 = next3;
        this.next4 = next4;
        this.openVip = openVip;
        this.rlLogout = rlLogout;
        this.rlMypro = rlMypro;
        this.rlShare = rlShare;
        this.rlYinsi = rlYinsi;
        this.setting = setting;
        this.settingImage = settingImage;
        this.title = title;
        this.topReal = topReal;
        this.tvUsername = tvUsername;
        this.updateApp = updateApp;
        this.updateImage = updateImage;
        this.usingHelp = usingHelp;
        this.versionName = versionName;
        this.vipCenterImage = vipCenterImage;
        this.vipLayout = vipLayout;
        this.vipTime = vipTime;
        this.yijianImage = yijianImage;
        this.zhuxiaoLine = zhuxiaoLine;
    }

    /**
     * Checks the given tree for every required id in the fixed order below, and builds the binding
     * only when all are present. That order decides which id an error reports when several views
     * are missing.
     */
    public static FragmentPersonCenterBinding bind(View rootView) {
        // i always holds the id currently being looked up. When a lookup returns null, control
        // drops out of the nested ifs to the throw with i still naming that view. Example: if
        // about and bd_video are found but contactUs is absent, i equals R.id.contactUs when the
        // throw runs.
        int i = R.id.about;
        // findViewById searches rootView and its descendants and returns the first match or null.
        // The cast throws ClassCastException if the view with this id is not a RelativeLayout.
        RelativeLayout about = (RelativeLayout)rootView.findViewById(R.id.about);
        // Each check encloses the next lookup, so a null at any depth skips all later lookups and
        // goes straight to the throw. Views already found are then discarded.
        if (about != null) {
            i = R.id.bd_video;
            ImageView bdVideo = (ImageView)rootView.findViewById(R.id.bd_video);
            if (bdVideo != null) {
                i = R.id.contactUs;
                LinearLayout contactUs = (LinearLayout)rootView.findViewById(R.id.contactUs);
                if (contactUs != null) {
                    i = R.id.feedBackLayout;
                    RelativeLayout feedBackLayout = (RelativeLayout)rootView.findViewById(R.id.feedBackLayout);
                    if (feedBackLayout != null) {
                        i = R.id.helpImage;
                        ImageView helpImage = (ImageView)rootView.findViewById(R.id.helpImage);
                        if (helpImage != null) {
                            i = R.id.icUserLogo;
                            ImageView icUserLogo = (ImageView)rootView.findViewById(R.id.icUserLogo);
                            if (icUserLogo != null) {
                                i = R.id.img_about;
                                ImageView imgAbout = (ImageView)rootView.findViewById(R.id.img_about);
                                if (imgAbout != null) {
                                    i = R.id.iv_log_off;
                                    ImageView ivLogOff = (ImageView)rootView.findViewById(R.id.iv_log_off);
                                    if (ivLogOff != null) {
                                        i = R.id.iv_logout;
                                        ImageView ivLogout = (ImageView)rootView.findViewById(R.id.iv_logout);
                                        if (ivLogout != null) {
                                            i = R.id.iv_mypro;
                                            ImageView ivMypro = (ImageView)rootView.findViewById(R.id.iv_mypro);
                                            if (ivMypro != null) {
                                                i = R.id.iv_share;
                                                ImageView ivShare = (ImageView)rootView.findViewById(R.id.iv_share);
                                                if (ivShare != null) {
                                                    i = R.id.iv_yinsi;
                                                    ImageView ivYinsi = (ImageView)rootView.findViewById(R.id.iv_yinsi);
                                                    if (ivYinsi != null) {
                                                        i = R.id.kefu;
                                                        TextView kefu = (TextView)rootView.findViewById(R.id.kefu);
                                                        if (kefu != null) {
                                                            i = R.id.linUser;
                                                            LinearLayout linUser = (LinearLayout)rootView.findViewById(R.id.linUser);
                                                            if (linUser != null) {
                                                                i = R.id.ll_top;
                                                                LinearLayout llTop = (LinearLayout)rootView.findViewById(R.id.ll_top);
                                                                if (llTop != null) {
                                                                    i = R.id.logout;
                                                                    RelativeLayout logout = (RelativeLayout)rootView.findViewById(R.id.logout);
                                                                    if (logout != null) {
                                                                        i = R.id.logout_line;
                                                                        // Looked up as a plain View because the object kept
                                                                        // is the binding built from this view, not the view
                                                                        // itself.
                                                                        View logoutLineView = rootView.findViewById(R.id.logout_line);
                                                                        if (logoutLineView != null) {
                                                                            // Wrapped immediately, before the remaining lookups.
                                                                            // If SpiltLineSlimBinding.bind throws for this view,
                                                                            // that exception leaves bind instead of the
                                                                            // missing-view message.
                                                                            SpiltLineSlimBinding logoutLine = SpiltLineSlimBinding.bind(logoutLineView);
                                                                            i = R.id.myVipImage;
                                                                            ImageView myVipImage = (ImageView)rootView.findViewById(R.id.myVipImage);
                                                                            if (myVipImage != null) {
                                                                                i = R.id.myVipLayout;
                                                                                RelativeLayout myVipLayout = (RelativeLayout)rootView.findViewById(R.id.myVipLayout);
                                                                                if (myVipLayout != null) {
                                                                                    i = R.id.next01;
                                                                                    ImageView next01 = (ImageView)rootView.findViewById(R.id.next01);
                                                                                    if (next01 != null) {
                                                                                        i = R.id.next3;
                                                                                        ImageView next3 = (ImageView)rootView.findViewById(R.id.next3);
                                                                                        if (next3 != null) {
                                                                                            i = R.id.next4;
                                                                                            ImageView next4 = (ImageView)rootView.findViewById(R.id.next4);
                                                                                            if (next4 != null) {
                                                                                                i = R.id.openVip;
                                                                                                TextView openVip = (TextView)rootView.findViewById(R.id.openVip);
                                                                                                if (openVip != null) {
                                                                                                    i = R.id.rl_logout;
                                                                                                    RelativeLayout rlLogout = (RelativeLayout)rootView.findViewById(R.id.rl_logout);
                                                                                                    if (rlLogout != null) {
                                                                                                        i = R.id.rl_mypro;
                                                                                                        RelativeLayout rlMypro = (RelativeLayout)rootView.findViewById(R.id.rl_mypro);
                                                                                                        if (rlMypro != null) {
                                                                                                            i = R.id.rl_share;
                                                                                                            RelativeLayout rlShare = (RelativeLayout)rootView.findViewById(R.id.rl_share);
                                                                                                            if (rlShare != null) {
                                                                                                                i = R.id.rl_yinsi;
                                                                                                                RelativeLayout rlYinsi = (RelativeLayout)rootView.findViewById(R.id.rl_yinsi);
                                                                                                                if (rlYinsi != null) {
                                                                                                                    i = R.id.setting;
                                                                                                                    RelativeLayout setting = (RelativeLayout)rootView.findViewById(R.id.setting);
                                                                                                                    if (setting != null) {
                                                                                                                        i = R.id.settingImage;
                                                                                                                        ImageView settingImage = (ImageView)rootView.findViewById(R.id.settingImage);
                                                                                                                        if (settingImage != null) {
                                                                                                                            i = R.id.title;
                                                                                                                            TextView title = (TextView)rootView.findViewById(R.id.title);
                                                                                                                            if (title != null) {
                                                                                                                                i = R.id.top_real;
                                                                                                                                RelativeLayout topReal = (RelativeLayout)rootView.findViewById(R.id.top_real);
                                                                                                                                if (topReal != null) {
                                                                                                                                    i = R.id.tvUsername;
                                                                                                                                    TextView tvUsername = (TextView)rootView.findViewById(R.id.tvUsername);
                                                                                                                                    if (tvUsername != null) {
                                                                                                                                        i = R.id.updateApp;
                                                                                                                                        RelativeLayout updateApp = (RelativeLayout)rootView.findViewById(R.id.updateApp);
                                                                                                                                        if (updateApp != null) {
                                                                                                                                            i = R.id.updateImage;
                                                                                                                                            ImageView updateImage = (ImageView)rootView.findViewById(R.id.updateImage);
                                                                                                                                            if (updateImage != null) {
                                                                                                                                                i = R.id.usingHelp;
                                                                                                                                                RelativeLayout usingHelp = (RelativeLayout)rootView.findViewById(R.id.usingHelp);
                                                                                                                                                if (usingHelp != null) {
                                                                                                                                                    // Ids from here on are still checked one at a time
                                                                                                                                                    // in this fixed order. Adding a new required view
                                                                                                                                                    // means one more nested level plus a matching
                                                                                                                                                    // constructor argument and field.
                                                                                                                                                    i = R.id.version_name;
                                                                                                                                                    TextView versionName = (TextView)rootView.findViewById(R.id.version_name);
                                                                                                                                                    if (versionName != null) {
                                                                                                                                                        i = R.id.vipCenterImage;
                                                                                                                                                        ImageView vipCenterImage = (ImageView)rootView.findViewById(R.id.vipCenterImage);
                                                                                                                                                        if (vipCenterImage != null) {
                                                                                                                                                            i = R.id.vipLayout;
                                                                                                                                                            RelativeLayout vipLayout = (RelativeLayout)rootView.findViewById(R.id.vipLayout);
                                                                                                                                                            if (vipLayout != null) {
                                                                                                                                                                i = R.id.vipTime;
                                                                                                                                                                TextView vipTime = (TextView)rootView.findViewById(R.id.vipTime);
                                                                                                                                                                if (vipTime != null) {
                                                                                                                                                                    i = R.id.yijianImage;
                                                                                                                                                                    ImageView yijianImage = (ImageView)rootView.findViewById(R.id.yijianImage);
                                                                                                                                                                    if (yijianImage != null) {
                                                                                                                                                                        i = R.id.zhuxiao_line;
                                                                                                                                                                        // The last required view. It is also fetched as a
                                                                                                                                                                        // plain View and only turned into a
                                                                                                                                                                        // SpiltLineSlimBinding inside the constructor call
                                                                                                                                                                        // below.
                                                                                                                                                                        View zhuxiaoLineView = rootView.findViewById(R.id.zhuxiao_line);
                                                                                                                                                                        // Reaching the constructor means all 41 lookups
                                                                                                                                                                        // found a view. The root itself is cast to
                                                                                                                                                                        // LinearLayout here, so a wrong root type is only
                                                                                                                                                                        // detected after every child check has passed.
                                                                                                                                                                        if (zhuxiaoLineView != null)
                                                                                                                                                                            return new FragmentPersonCenterBinding((LinearLayout)rootView, about, bdVideo, contactUs, feedBackLayout, helpImage, icUserLogo, imgAbout, ivLogOff, ivLogout, ivMypro, ivShare, ivYinsi, kefu, linUser, llTop, logout, logoutLine, myVipImage, myVipLayout, next01, next3, next4, openVip, rlLogout, rlMypro, rlShare, rlYinsi, setting, settingImage, title, topReal, tvUsername, updateApp, updateImage, usingHelp, versionName, vipCenterImage, vipLayout, vipTime, yijianImage, SpiltLineSlimBinding.bind(zhuxiaoLineView));
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the integer id in i into
        // its package:type/entry resource name, so the message names the missing view (for example
        // id/contactUs) rather than showing a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Convenience form with no parent. The view is inflated detached, and no parent is available
     * to turn the root's layout attributes into LayoutParams.
     */
    public static FragmentPersonCenterBinding inflate(LayoutInflater inflater) {
        // Equivalent to calling the three-argument form with a null parent and attachToParent
        // false, which keeps addView from being called on null.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_person_center and binds it. parent may be null only when attachToParent is
     * false, because attaching calls parent.addView.
     */
    public static FragmentPersonCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. Passing parent
        // still lets the inflater create LayoutParams that suit that parent, and inflate then
        // returns the layout's own root instead of parent, which is the view bind needs.
        View view = inflater.inflate(R.layout.fragment_person_center, parent, false);
        // Attaching is done by hand with addView, which keeps the LayoutParams made during
        // inflation. This runs before bind, so the view is already inside parent when bind checks
        // it, including when bind then throws.
        if (attachToParent)
            parent.addView(view);
        // bind checks the freshly inflated tree. A layout missing any required id fails here with
        // the NullPointerException built in bind.
        return bind(view);
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
     * methods without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        // Returns the same object that was handed to bind; the constructor stores it without
        // wrapping it.
        return this.rootView;
    }
}
