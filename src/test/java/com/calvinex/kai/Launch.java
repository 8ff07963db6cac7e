package com.calvinex.kai;

import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.stub.StubServer;

import java.net.URI;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app as a user does (README): the server's stand-in, then the launcher screen under Robolectric. */
public class Launch {
    public static void main(String[] args) {
        StubServer.start(URI.create(HttpsPresenter.BASE_URL).getPort());
        Result r = new JUnitCore().run(AppRun.class);
        for (Failure f : r.getFailures()) System.out.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1); // library threads keep the JVM alive
    }
}
