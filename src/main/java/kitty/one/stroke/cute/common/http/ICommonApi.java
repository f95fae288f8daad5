/*
 * Retrofit service with two absolute-URL GET endpoints, each returning an RxJava Observable: one
 * parsed into a server timestamp, the other into network ad configuration.
 */
package kitty.one.stroke.cute.common.http;

import io.reactivex.Observable;

import kitty.one.stroke.cute.common.model.http.NetworkAdConfig;
import kitty.one.stroke.cute.common.model.http.ServerTimestamp;

import retrofit2.http.GET;

public interface ICommonApi {

    @GET("http://api.m.taobao.com/rest/api3.do?api=mtop.common.getTimestamp")
    Observable<ServerTimestamp> getServerTimestamp();

    @GET("http://www.config-host.example/json/config_kitty.json")
    Observable<NetworkAdConfig> getAdConfig();

}
