/*
 * Lets an OkHttp Cookie pass through Java serialization. Both cookie fields are transient, so
 * default serialization skips them. Instead, writeObject writes the cookie's parts one by one, and
 * readObject reads them back in the same order and rebuilds a new Cookie into clientCookies.
 * getCookies then returns the rebuilt cookie when there is one, and otherwise the cookie given to
 * the constructor.
 */
package com.braravex.commonlib.net.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {
    /**
     * Being final and transient, this field comes back null after deserialization, which is why
     * the rebuilt cookie goes into the second field.
     */
    private final transient Cookie cookies;
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies){
        this.cookies = cookies;
    }

    public Cookie getCookies(){
        Cookie bestCookies = cookies;
        if (clientCookies !=null){
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    /**
     * The write order here must match the read order in readObject exactly, because values are
     * read back by position.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {//将需要持久化的内容写入ObjectOutputStream
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{//定义自己的反序列化逻辑
        String name=(String)in.readObject();
        String value=(String)in.readObject();
        long expiresAt= in.readLong();
        String domain=(String) in.readObject();
        String path=(String)in.readObject();
        boolean secure=in.readBoolean();
        boolean httpOnly=in.readBoolean();
        boolean hostOnly=in.readBoolean();
        boolean persistent = in.readBoolean();

        Cookie.Builder builder=new Cookie.Builder();
        builder = builder.name(name);
        builder=builder.value(value);
        builder=builder.expiresAt(expiresAt);
        // A host-only cookie matches only its exact host, while a plain domain cookie also matches
        // that domain's subdomains.
        builder=hostOnly?builder.hostOnlyDomain(domain):builder.domain(domain);
        builder=builder.path(path);
        // The secure and httpOnly builder calls take no arguments, so each one is applied only
        // when the stored flag is true.
        builder=secure?builder.secure():builder;
        builder=httpOnly?builder.httpOnly():builder;

        clientCookies=builder.build();
    }
}
