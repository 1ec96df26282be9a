/*
 * Starts the Spring Boot application, whose auto-configuration scans this package and the packages
 * below it for components.
 */
package com.fs.ps;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class PsApplication {

    public static void main(String[] args) {
        SpringApplication.run(PsApplication.class, args);
    }
}
