/*
 * Zero-argument function yielding an avatar image: kind 0 returns the profile-picture icon's
 * image, and any other kind a new local "avatar_fallback" resource on each call.
 */
package app.table.items;

import app.style.IconSource;
import app.style.IconSourceImages;
import app.style.LocalImageResource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AvatarPlaceholderSupplier extends Lambda implements Function0 {
    /**
     * Arity 0 matches Function0; PICTURE and FALLBACK are the two shared instances.
     */
    public static final AvatarPlaceholderSupplier PICTURE = new AvatarPlaceholderSupplier(0, 0);
    public static final AvatarPlaceholderSupplier FALLBACK = new AvatarPlaceholderSupplier(0, 1);
    public final int kind;

    public AvatarPlaceholderSupplier(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return IconSourceImages.getImage(IconSource.PROFILE_PICTURE);
            default:
                return new LocalImageResource("avatar_fallback", null);
        }
    }
}
