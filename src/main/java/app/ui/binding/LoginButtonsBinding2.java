/*
 * Binds a LoginModel and a StyleModel to a title, a body text and a register and a login button.
 * y() stores a model by tag and sets its dirty bit; n() sets the full-rebind bit. Both then call
 * s(). j() takes and clears the bits under a lock on this, reads login values when bit 1 or 4 is
 * set and style values when bit 2 or 4 is set, and applies each group under the same mask it was
 * read with. q() ignores field changes, so models are never observed after being set.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renmetix.tzorg.R;

import config.LoginConfig;
import app.search2.ChildContext;
import graphics.ColorUtils;
import i18n.StringKey;
import app.json3.JsonMaps;
import model.LoginModel;
import model.StyleModel;
import style.ButtonStyle;
import style.ColorKey;
import app.style.DimensionKey;
import app.style.StyleDimensions;
import app.style.TextStyle;
import app.ui.util.ViewUtils;

import java.util.Map;

public final class LoginButtonsBinding2
        extends LoginButtonsBindingBase
        {

    /**
     * Sends buttonsContainer, a view with no binding expression, to slot 5 of the mapped array.
     */
    public static final SparseIntArray idMap =
            new SparseIntArray ();

    /**
     * Created on the first pass that has a login model, with argument 1, then reused; its model is
     * overwritten on every such pass. It is the login button's listener, and secondListener, built
     * with 0, is the register button's.
     */
    public ButtonClickListener firstListener;

    public ButtonClickListener secondListener;

    // bit 1: login model, bit 2: style model, bit 4: full rebind
    public long dirtyFlags = -1L;

    public final ConstraintLayout buttonsLayout;

    public final Button registerButton;

    public final Button loginButton;

    static
            {
        idMap.put (
                R.id.buttonsContainer, 5);
    }

    public LoginButtonsBinding2 (View view)
            {
        // The private constructor reads indices 0 to 5 of the returned array, so the 6 passed here
        // must cover slot 5 from idMap.
        this (view, S1.GeneratedBindingBase.p (view, 6, null, idMap));
    }

    private LoginButtonsBinding2 (View view, Object[] bindings)
            {
        // Slots 2 and 1 are handed to the base constructor in that order; the rest are cast and
        // stored below.
        super (null, view, (TextView) bindings[2], (TextView) bindings[1]);

        LinearLayout buttonsContainer =
                (LinearLayout) bindings[5];

        ((TextView) bodyView).setTag (null);

        buttonsLayout =
                (ConstraintLayout) bindings[0];

        buttonsLayout.setTag (null);

        registerButton =
                (Button) bindings[3];

        registerButton.setTag (null);

        loginButton =
                (Button) bindings[4];

        loginButton.setTag (null);

        ((TextView) titleView).setTag (null);

        x (view);
        // n() sets the flags to exactly 4, and 4 is part of masks 7, 5 and 6, so the first pass
        // reads and applies every value.
        n ();
    }

    @Override
    public final void j ()
            {
        long localFieldDirtyFlags ;

        synchronized (this)
                {
            // Copy and clear in one lock, so a bit set by y() after this point is kept for the
            // next pass.
            localFieldDirtyFlags =
                    dirtyFlags;

            dirtyFlags =
                    0L;
        }

        LoginModel local =
                (LoginModel) loginModel;

        StyleModel local_2 =
                (StyleModel) styleModel;

        String titleText ;
        ButtonClickListener loginListener ;
        String registerText ;
        TextStyle bodyStyle ;
        String loginText ;
        ButtonClickListener registerListener ;
        boolean titleLowerCase ;
        boolean bodyLowerCase ;
        boolean bodyUpperCase ;
        boolean titleUpperCase ;
        ButtonStyle buttonStyle ;
        int backgroundColor ;
        float paddingTop ;
        TextStyle titleStyle ;
        boolean registerVisible ;
        boolean titleVisible ;
        String bodyText ;
        float paddingLeft ;
        boolean bodyVisible ;
        float paddingRight ;
        float paddingBottom ;
        int lightTextColor ;
        int themeColor ;

        // 7 is bits 1, 2 and 4, so this reads on any change; the title and body text and their
        // case flags are read here and applied under the same mask at the end.
        if ((localFieldDirtyFlags & 7L) != 0L)
        {
            if (local != null)
            {
                bodyText = local.getBodyText ();
                titleText = local.getTitleText ();
            }
            else
            {
                bodyText = null;
                titleText = null;
            }

            if (local_2 != null)
            {
                titleLowerCase = local_2.isTitleLowerCase ();
                bodyLowerCase = local_2.isBodyLowerCase ();
                bodyUpperCase = local_2.isBodyUpperCase ();
                titleUpperCase = local_2.isTitleUpperCase ();
            }
            else
            {
                titleLowerCase = false;
                bodyLowerCase = false;
                bodyUpperCase = false;
                titleUpperCase = false;
            }

            // 5 is bits 1 and 4: a new login model or a full rebind.
            if ((localFieldDirtyFlags & 5L) != 0L)
            {
                LoginConfig config ;

                if (local != null)
                {
                    Map parameters =
                            local.config.getParameters ();

                    // registerVisible is true only when the config has parameters and the
                    // "registerUrl" lookup yields a non-null String; with no parameters or no such
                    // key the register button is hidden.
                    if ((parameters != null ? (String) JsonMaps.lookup ("registerUrl", parameters, true).valueAs (String.class, true) : null) != null)
                    {
                        registerVisible = true;
                    }

                    else
                    {
                        registerVisible = false;
                    }

                    titleVisible =
                            local.isTitleVisible ();

                    bodyVisible =
                            local.isBodyVisible ();

                    loginListener =
                            firstListener;

                    // Lazy creation keeps one listener instance across passes, so
                    // setClickListener() receives the same object each time and only its model
                    // changes.
                    if (loginListener == null)
                    {
                        loginListener =
                                new ButtonClickListener (1);

                        firstListener =
                                loginListener;
                    }

                    loginListener.model = local;

                    config =
                            local.config;

                    registerListener =
                            secondListener;

                    if (registerListener == null)
                    {
                        registerListener =
                                new ButtonClickListener (0);

                        secondListener =
                                registerListener;
                    }

                    registerListener.model = local;
                }

                else
                {
                    // With no login model, both listeners are null and all three views are hidden
                    // by the apply block below.
                    registerListener = null;

                    loginListener = null;

                    config = null;

                    registerVisible = false;

                    titleVisible = false;

                    bodyVisible = false;
                }

                if (config != null)
                {
                    Map parameters =
                            config.getParameters ();

                    ChildContext context =
                            config.appContext;

                    String customLoginText ;

                    // A "loginButton" parameter is passed through the localizer's translate();
                    // without parameters or that key, the text falls back to
                    // LOGIN_DEFAULT_LOGIN_BUTTON_TEXT.
                    if (parameters != null && (customLoginText = (String) JsonMaps.lookup ("loginButton", parameters, true).valueAs (String.class, true)) != null)
                    {
                        loginText =
                                context.getLocalizer ().translate (customLoginText);
                    }

                    else
                    {
                        loginText =
                                context.getLocalizer ().get (StringKey.LOGIN_DEFAULT_LOGIN_BUTTON_TEXT);
                    }

                    Map registerParameters =
                            config.getParameters ();

                    ChildContext registerContext =
                            config.appContext;

                    // Same pattern for "registerButton": a custom value is translated, and both a
                    // missing key and missing parameters fall back to the REGISTER string.
                    if (registerParameters != null)
                    {
                        String customRegisterText =
                                (String) JsonMaps.lookup ("registerButton", registerParameters, true).valueAs (String.class, true);

                        if (customRegisterText != null)
                        {
                            registerText =
                                    registerContext.getLocalizer ().translate (customRegisterText);
                        }

                        else
                        {
                            registerText =
                                    registerContext.getLocalizer ().get (StringKey.REGISTER);
                        }
                    }

                    else
                    {
                        registerText =
                                registerContext.getLocalizer ().get (StringKey.REGISTER);
                    }
                }

                else
                {
                    // No config leaves both button texts null, which setText() then writes to the
                    // buttons.
                    loginText = null;

                    registerText = null;
                }
            }

            else
            {
                loginText = null;

                registerListener = null;

                registerText = null;

                loginListener = null;

                registerVisible = false;

                titleVisible = false;

                bodyVisible = false;
            }

            // 6 is bits 2 and 4: a new style model or a full rebind.
            if ((localFieldDirtyFlags & 6L) != 0L)
            {
                StyleDimensions dimensions ;

                if (local_2 != null)
                {
                    dimensions = local_2.getDimensions ();
                    backgroundColor = local_2.getColor (ColorKey.TEXT_BACKGROUND_COLOR);
                    buttonStyle = local_2.buttonStyle;
                    bodyStyle = local_2.getBodyTextStyle ();
                    lightTextColor = local_2.getColor (ColorKey.LIGHT_TEXT_COLOR);
                    themeColor = local_2.getColor (ColorKey.THEME_COLOR);
                    titleStyle = local_2.getTitleTextStyle ();
                }

                else
                {
                    lightTextColor = 0;
                    titleStyle = null;
                    dimensions = null;
                    themeColor = 0;
                    bodyStyle = null;
                    buttonStyle = null;
                    backgroundColor = 0;
                }

                // Padding falls to 0 on all four sides when the style model or its dimensions are
                // missing.
                if (dimensions != null)
                {
                    paddingBottom = dimensions.get (DimensionKey.CELL_PADDING_BOTTOM);
                    paddingLeft = dimensions.get (DimensionKey.CELL_PADDING_LEFT);
                    paddingTop = dimensions.get (DimensionKey.CELL_PADDING_TOP);
                    paddingRight = dimensions.get (DimensionKey.CELL_PADDING_RIGHT);
                }

                else
                {
                    paddingBottom = 0.0F;
                    paddingTop = 0.0F;
                    paddingLeft = 0.0F;
                    paddingRight = 0.0F;
                }
            }

            else
            {
                backgroundColor = 0;
                paddingBottom = 0.0F;
                paddingTop = 0.0F;
                bodyStyle = null;
                paddingRight = 0.0F;
                titleStyle = null;
                buttonStyle = null;
                lightTextColor = 0;
                themeColor = 0;
                paddingLeft = 0.0F;
            }
        }

        else
        {
            loginText = null;
            backgroundColor = 0;
            registerText = null;
            titleVisible = false;
            registerVisible = false;
            registerListener = null;
            paddingBottom = 0.0F;
            paddingTop = 0.0F;
            loginListener = null;
            bodyStyle = null;
            paddingLeft = 0.0F;
            paddingRight = 0.0F;
            bodyVisible = false;
            titleText = null;
            bodyText = null;
            titleStyle = null;
            buttonStyle = null;
            lightTextColor = 0;
            themeColor = 0;
            titleLowerCase = false;
            bodyUpperCase = false;
            bodyLowerCase = false;
            titleUpperCase = false;
        }

        // Each apply block tests the same mask as the read that filled its values, so the defaults
        // from the else branches above never reach a view.
        if ((localFieldDirtyFlags & 5L) != 0L)
        {
            ViewUtils.setVisible (
                    (TextView) bodyView, bodyVisible);

            ViewUtils.setClickListener (
                    registerButton, registerListener);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(registerButton, registerText);

            ViewUtils.setVisible (
                    registerButton, registerVisible);

            ViewUtils.setClickListener (
                    loginButton, loginListener);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(loginButton, loginText);

            ViewUtils.setVisible (
                    (TextView) titleView, titleVisible);
        }

        if ((localFieldDirtyFlags & 6L) != 0L)
        {
            ViewUtils.applyTextStyle (
                    (TextView) bodyView, bodyStyle);

            ColorUtils.setBackgroundColor (
                    backgroundColor, buttonsLayout);

            ViewUtils.setPadding (
                    buttonsLayout, paddingLeft, paddingTop, paddingRight, paddingBottom);

            // The two buttons use the colours crosswise: register gets the light text colour as
            // text and the theme colour as tint, and login the reverse.
            registerButton.setTextColor (lightTextColor);

            loginButton.setTextColor (themeColor);

            ViewUtils.applyButtonStyle (
                    loginButton, buttonStyle, themeColor);

            ViewUtils.applyTextStyle (
                    (TextView) titleView, titleStyle);

            // The tints are set only when SDK_INT is at least 21, the API level where
            // View.setBackgroundTintList() appeared.
            if (S1.GeneratedBindingBase.SDK_INT >= 21)
            {
                registerButton.setBackgroundTintList (
                        ColorStateList.valueOf (themeColor));

                loginButton.setBackgroundTintList (
                        ColorStateList.valueOf (lightTextColor));
            }
        }

        // Text is set with its upper- and lower-case flags, both from the style model, after the
        // style block, on any dirty bit.
        if ((localFieldDirtyFlags & 7L) != 0L)
        {
            ViewUtils.setTextWithCase (
                    (TextView) bodyView, bodyText, bodyUpperCase, bodyLowerCase);

            ViewUtils.setTextWithCase (
                    (TextView) titleView, titleText, titleUpperCase, titleLowerCase);
        }
    }

    @Override
    public final boolean m ()
            {
        // Returns true whenever any bit is pending; there are no included bindings to check here.
        synchronized (this)
                {
            if (dirtyFlags == 0L)
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void n ()
            {
        synchronized (this)
                {
            // Assigns rather than ORs, dropping bits 1 and 2; nothing is lost since 4 is in masks
            // 7, 5 and 6.
            dirtyFlags = 4L;
        }

        s ();
    }

    @Override
    public final boolean q (
            int localFieldId, int fieldId, Object object)
            {
        // Always false: no field changes are tracked, so only y() and n() ever mark work.
        return false;
    }

    @Override
    public final boolean y (
            int tag, Object localLiteral0)
            {
        boolean handled =
                true;

        // Tag 1 sets the login model and bit 1, tag 6 the style model and bit 2; i() gets the same
        // tag. Any other tag returns false with no state changed.
        if (1 == tag)
        {
            loginModel =
                    (LoginModel) localLiteral0;

            synchronized (this)
                    {
                dirtyFlags |=
                        1L;
            }

            i (1);
            s ();
        }

        else if (6 == tag)
        {
            styleModel =
                    (StyleModel) localLiteral0;

            synchronized (this)
                    {
                dirtyFlags |=
                        2L;
            }

            i (6);
            s ();
        }

        else
        {
            handled = false;
        }

        return handled;
    }
}
