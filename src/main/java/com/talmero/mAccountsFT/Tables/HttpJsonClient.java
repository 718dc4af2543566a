/*
 * Sends one HTTP request with form parameters and parses the whole response body as a JSON object.
 * sendRequest picks POST or GET from its second argument, reads the response stream line by line
 * into text, and hands that text to JSONObject. Network, read and parse failures are only logged,
 * so a null return is the caller's sign of failure.
 */
package com.talmero.mAccountsFT.Tables;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpJsonClient {

    /**
     * Static, so every instance shares these three values; sendRequest clears them at its start.
     */
    static InputStream responseStream = null;
    static JSONObject jsonResult = null;
    static String responseText = "";

    public HttpJsonClient() {

    }

    /**
     * postData selects the method rather than carrying a body. Only "POST" or "GET" send a
     * request. Any other value leaves responseStream null, the read below fails and is logged,
     * responseText stays empty, and the method returns null.
     */
    public JSONObject sendRequest(String urlRoute, String postData,
            List params) {

        responseStream = null;
        responseText = "";
        jsonResult = null;

        try {

            if ("POST".equals(postData)) {
                DefaultHttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(urlRoute);
                httpPost.setEntity(new UrlEncodedFormEntity(params));
                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();
                responseStream = httpEntity.getContent();
            } else if ("GET".equals(postData)) {
                DefaultHttpClient httpClient = new DefaultHttpClient();
                // Example: params a=1 and b=x y become a=1&b=x+y, which is appended after "?".
                String paramString = URLEncodedUtils.format(params, "utf-8");
                urlRoute += "?" + paramString;
                HttpGet httpGet = new HttpGet(urlRoute);
                HttpResponse httpResponse = httpClient.execute(httpGet);
                HttpEntity httpEntity = httpResponse.getEntity();
                responseStream = httpEntity.getContent();
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        BufferedReader reader = null;
        try {

            // The body is decoded as ISO-8859-1 through an 8-character buffer. Each line gets a
            // newline appended, so line breaks survive into the parsed text.
            reader = new BufferedReader(new InputStreamReader(
                    responseStream, "iso-8859-1"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }

            responseStream.close();
            reader.close();
            responseText = sb.toString();

        } catch (Exception e) {
            Log.e("Buffer Error", "Error converting result " + e.toString());
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (responseStream != null) {
                    responseStream.close();
                }
            } catch (IOException e) {
                Log.e("Buffer Error", "Error closing stream " + e.toString());
            }
        }

        // try parse the string to a JSON object
        try {
            // If parsing fails, jsonResult stays null, as it is cleared at the start of each call.
            jsonResult = new JSONObject(responseText);
        } catch (JSONException e) {
            Log.e("JSON Parser", "Error parsing data " + e.toString());
        }

        return jsonResult;

    }
}
