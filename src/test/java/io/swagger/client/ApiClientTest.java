/*
 * Drives the io.swagger.client layer against the running backend: each test makes one call through
 * AuthApi, MasterDataApi or a bare CustomRequest and checks what the client hands its listeners.
 * Volley answers arrive on callbacks, so the test's success listener or the shared onError stores
 * the result in answer, and awaitAnswer blocks until it is set. backend and await come from
 * AppTest. The CustomRequest test builds a body only and never sends it.
 */
package io.swagger.client;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridabex.AppTest;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.swagger.client.api.AuthApi;
import io.swagger.client.api.MasterDataApi;
import io.swagger.client.model.AuthClient;
import io.swagger.client.model.SignupUser;
import io.swagger.client.request.CustomRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The client's own rules that every job rests on, through the real Api classes and the backend.
 */
public class ApiClientTest extends AppTest {

    /**
     * Holds the one reply a test waits for: either the BaseModel from its success listener or the
     * VolleyError from onError. JUnit makes a new instance per test method, so each test starts
     * with it empty.
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();

    /**
     * Stores the VolleyError itself, so that a test can tell failure from success by the stored
     * object's type.
     */
    private final Response.ErrorListener onError = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            answer.set(error);
        }
    };

    private Object awaitAnswer() throws Exception {
        // Waits through the inherited await until a listener has stored something, then returns it
        // uncast; each caller casts to the type its own listener stores.
        await(null, () -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void tokenReplyIsWrappedInTheEnvelope() throws Exception {
        // The token endpoint answers with a bare token object, so the status and "Success" message
        // checked below must come from the client wrapping that object in a BaseModel.
        new AuthApi().token("wooclub-android", "wooclub-android-secret", "", "", "client_credentials",
                new Response.Listener<BaseModel<AuthClient>>() {
                    @Override
                    public void onResponse(BaseModel<AuthClient> response) {
                        answer.set(response);
                    }
                }, onError);

        @SuppressWarnings("unchecked")
        BaseModel<AuthClient> reply = (BaseModel<AuthClient>) awaitAnswer();
        assertEquals(200, reply.getStatus());
        assertEquals("Success", reply.getMessage());
        assertNotNull(reply.getResponse().getAccessToken());
    }

    @Test
    public void fieldErrorMessageIsUnwrappedToItsText() throws Exception {
        // Seeds the name that will collide; the name sent below differs from it only in case, yet
        // the test expects it to be refused as taken.
        backend.store().addMember("anna", "anna@example.com", "secret123");
        SignupUser user = new SignupUser();
        user.setUsername("Anna");

        // A second member is created only for its private access_token, which goes into the Bearer
        // header.
        new MasterDataApi().validateusername("Bearer " + backend.store().addMember("ben", "ben@example.com", "secret123")
                .get("access_token").getAsString(), "en", "1", user, new Response.Listener<BaseModel<String>>() {
                    @Override
                    public void onResponse(BaseModel<String> response) {
                        answer.set(response);
                    }
                }, onError);

        @SuppressWarnings("unchecked")
        BaseModel<String> reply = (BaseModel<String>) awaitAnswer();
        // 111 is the envelope status the backend uses for a refused request. getMessage must give
        // plain text even though Backend.Call.reply also lets the message be an object of field
        // errors.
        assertEquals(111, reply.getStatus());
        assertEquals("A user with that username already exists.", reply.getMessage());
    }

    @Test
    public void formBodyLeavesOutEmptyValuesAndEncodesTheRest() throws Exception {
        // LinkedHashMap keeps insertion order, which fixes the order of the pairs in the expected
        // body string.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("client_id", "a b&c");
        // An empty value and a blank one (" ") are both expected to be dropped from the body.
        form.put("username", "");
        form.put("password", " ");
        form.put("grant_type", "x=y");
        // Only the body is built here; nothing is sent, so the host in the URL is never contacted.
        CustomRequest request = new CustomRequest(Request.Method.POST, "http://127.0.0.1/o/token/", null,
                "application/x-www-form-urlencoded", null, form, null, null, null);

        // "a b&c" encodes to a+b%26c and "x=y" to x%3Dy, giving the two surviving pairs joined by
        // "&".
        assertEquals("client_id=a+b%26c&grant_type=x%3Dy", new String(request.getBody(), StandardCharsets.UTF_8));
    }

    @Test
    public void refusedCallReachesTheErrorListener() throws Exception {
        // A wrong secret makes AuthHandler answer a raw HTTP 401 outside the envelope, which
        // Volley hands to the error listener rather than the success one.
        new AuthApi().token("wooclub-android", "wrong", "", "", "client_credentials",
                new Response.Listener<BaseModel<AuthClient>>() {
                    @Override
                    public void onResponse(BaseModel<AuthClient> response) {
                        answer.set(response);
                    }
                }, onError);

        Object reply = awaitAnswer();
        assertTrue(reply instanceof VolleyError);
        // networkResponse carries the HTTP code itself, showing that the 401 status reached the
        // client unchanged.
        assertEquals(401, ((VolleyError) reply).networkResponse.statusCode);
    }
}
