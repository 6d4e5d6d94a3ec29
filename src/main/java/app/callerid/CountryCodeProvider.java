package app.callerid;

public class CountryCodeProvider  {
}
