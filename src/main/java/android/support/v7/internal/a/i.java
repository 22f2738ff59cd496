package android.support.v7.internal.a;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Plain holder. Every getter returns a stored field, and e() hands this instance to a's a().
 */
public class i extends android.support.v7.app.b {
	g a;
	private android.support.v7.app.c b;
	private Drawable c;
	private CharSequence d;
	private CharSequence e;
	private int f;
	private View g;

	@Override
	public int a() {
		return this.f;
	}

	@Override
	public Drawable b() {
		return this.c;
	}

	@Override
	public CharSequence c() {
		return this.d;
	}

	@Override
	public View d() {
		return this.g;
	}

	@Override
	public void e() {
		this.a.a(this);
	}

	@Override
	public CharSequence f() {
		return this.e;
	}

	public android.support.v7.app.c g() {
		return this.b;
	}
}
