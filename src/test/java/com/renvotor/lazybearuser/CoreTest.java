package com.renvotor.lazybearuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.utils.DateUtils;
import com.renvotor.lazybearuser.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /** The process starts as the manifest declares it, with the SDKs it initialises. */
    @Test
    public void processStartCreatesTheApplication() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof LBUserApplication);
        assertSame(app, LBUserApplication.getInstance());
    }

    /** The envelope as the screens read it: success with data, failure with the message in both. */
    @Test
    public void envelopeReportsSuccessAndFailure() {
        Backend.start();
        BaseBean<String> sent = call(APIClient.getInstance().getAPIService().getSmsCode("13900000001"));
        assertTrue(sent.isSuccess());
        BaseBean<?> refused = call(APIClient.getInstance().getAPIService().userLogin("13900000001", "000000x", "2"));
        assertFalse(refused.isSuccess());
        assertFalse(StringUtils.isBlank(refused.getMessage()));
        assertNull(refused.getData());
    }

    private static <T> BaseBean<T> call(Call<BaseBean<T>> call) {
        AtomicReference<Response<BaseBean<T>>> result = new AtomicReference<>();
        call.enqueue(new Callback<BaseBean<T>>() {
            @Override
            public void onResponse(Call<BaseBean<T>> c, Response<BaseBean<T>> response) {
                result.set(response);
            }

            @Override
            public void onFailure(Call<BaseBean<T>> c, Throwable t) {
                throw new AssertionError(t);
            }
        });
        Backend.runUntil(() -> result.get() != null);
        return result.get().body();
    }

    @Test
    public void listsSplitAndJoinOnCommas() {
        assertEquals(Arrays.asList("a.png", "b.png"), StringUtils.StringToList("a.png,b.png,"));
        assertEquals(Collections.emptyList(), StringUtils.StringToList(null));
        assertEquals("1,2,3", StringUtils.listToString(Arrays.asList("1", "2", "3")));
        assertTrue(StringUtils.isBlank("  "));
        assertTrue(StringUtils.isBlank(null));
        assertFalse(StringUtils.isBlank(" x "));
        assertTrue(StringUtils.isOnlyPointNumber("12.5"));
        assertFalse(StringUtils.isOnlyPointNumber("12.555"));
        assertFalse(StringUtils.isOnlyPointNumber("1.2.3"));
    }

    @Test
    public void countdownsCountSecondsBetweenServerTimes() {
        assertEquals(3723, DateUtils.timeSub("2026-12-18 10:00:00", "2026-12-18 11:02:03"));
        assertEquals("01:02:03", DateUtils.fromsecondToDate(3723));
        String pattern = "yyyy-MM-dd HH:mm";
        assertTrue(DateUtils.timeSubSelf("2026-12-18 10:00", "2026-12-18 10:30", pattern) > 0);
        assertTrue(DateUtils.timeSubSelf("2026-12-18 11:00", "2026-12-18 10:30", pattern) < 0);
    }

    @Test
    public void accountValuesAreStoredPerKey() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("", AccountHelper.getUserId(app, ""));
        AccountHelper.saveUserPhone(app, "13900000002");
        AccountHelper.saveUserId(app, "7");
        assertEquals("13900000002", AccountHelper.getUserPhone(app, ""));
        assertEquals("7", AccountHelper.getUserId(app, ""));
        assertNull(AccountHelper.getUserNickName(app, null));
    }
}
