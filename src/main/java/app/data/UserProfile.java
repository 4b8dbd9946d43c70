/*
 * Mutable holder for a user's name, phone, email and token. The no-argument constructor leaves
 * every field null until its setter is called.
 */
package app.data;

public class UserProfile {
    private String name;
    private String phone;
    private String email;
    private String token;

    public UserProfile(){}

    public String getEmail(){
        return email;
    }

    public String getPhone(){
        return phone;
    }

    public String getToken(){
        return token;
    }

    public String getName(){
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
