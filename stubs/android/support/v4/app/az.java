// Stand-in for the support library's notification builder: hands each call on to
// android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class az {
	private final Notification.Builder builder;

	public az(Context context) {
		builder = new Notification.Builder(context);
	}

	/** setAutoCancel. */
	public az a(boolean autoCancel) {
		builder.setAutoCancel(autoCancel);
		return this;
	}

	/** setContentTitle. */
	public az a(CharSequence title) {
		builder.setContentTitle(title);
		return this;
	}

	/** setContentText. */
	public az b(CharSequence text) {
		builder.setContentText(text);
		return this;
	}

	/** setTicker. */
	public az c(CharSequence ticker) {
		builder.setTicker(ticker);
		return this;
	}

	/** setSmallIcon. */
	public az a(int icon) {
		builder.setSmallIcon(icon);
		return this;
	}

	/** setContentIntent. */
	public az a(PendingIntent intent) {
		builder.setContentIntent(intent);
		return this;
	}

	/** setDefaults. */
	public az b(int defaults) {
		builder.setDefaults(defaults);
		return this;
	}

	/** build. */
	public Notification a() {
		return builder.build();
	}
}
